/*
 * Opens the product picker bottom sheet when the panel handle is tapped. It reaches the hosting
 * owner through the sheet fragment's panelCallback, which must be a
 * MaterialListFragment.PickerOwner or every cast here fails. The picker is built on the first tap
 * and cached on the owner, so later taps reuse that same instance.
 */
package app.garteria.panel;

import android.os.Bundle;
import android.view.View;

import app.garteria.fragment.ProductSelectDialog;

public class OpenPanelClick implements View.OnClickListener {


    public final StickerSheetFragment fragment;

    public OpenPanelClick(final StickerSheetFragment sheetFragment) {
        this.fragment = sheetFragment;
    }


    @Override
    public void onClick(View v) {
        // Only the first tap gets here: the picker is created with an empty argument bundle and
        // stored on the owner for later clicks.
        if (((MaterialListFragment.PickerOwner) fragment.panelCallback).owner.productPickerSheet == null) {
            // Each later click refreshes the shown state, shows the sheet and replaces its select
            // listener.
            ProductSelectDialog sheet = new ProductSelectDialog();
            sheet.setArguments(new Bundle());
            ((MaterialListFragment.PickerOwner) fragment.panelCallback).owner.productPickerSheet = sheet;
        }
        ((MaterialListFragment.PickerOwner) fragment.panelCallback).owner.productPickerSheet.setShownState(((MaterialListFragment.PickerOwner) fragment.panelCallback).owner.isPromoTab);
        ((MaterialListFragment.PickerOwner) fragment.panelCallback).owner.productPickerSheet.show(((MaterialListFragment.PickerOwner) fragment.panelCallback).owner
                        .getFragmentManager(),
                "BottomSheetFragment");
        ((MaterialListFragment.PickerOwner) fragment.panelCallback).owner.productPickerSheet.selectListener = new ProductPickCallback(((MaterialListFragment.PickerOwner) fragment.panelCallback));
    }


}
