/*
 * Opens MaterialListFragment. When it applies a choice, the listener replaces the host activity's
 * product list, restarts at index 0, loads that product and closes the fragment.
 */
package app.camera.ui;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import app.garteria.panel.MaterialListFragment;
import net.garrinix.cuthome.modul.lvmu.LvmuActivity;
import net.garrinix.cuthome.modul.lvmu.bean.ProductBean;

public class ProductMenuClickListener implements View.OnClickListener {
    public final LvmuPanelWindow screen;

    public ProductMenuClickListener(LvmuPanelWindow screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        final MaterialListFragment f = new MaterialListFragment();
        Bundle bundle = new Bundle();

        f.setArguments(bundle);
        f.applyListener = new MaterialListFragment.ApplyListener() {
            @Override
            public void onApply(List<ProductBean> divers) {
                // screen.host must be an LvmuListener; any other host makes this cast throw
                // ClassCastException.
                LvmuListener listener = (LvmuListener) screen.host;
                listener.activity.products.clear();
                listener.activity.products.addAll(divers);
                LvmuActivity activity = listener.activity;
                activity.productIndex = 0;
                activity.loadProduct();

                f.dismiss();
            }
        };
        f.show(screen.activity.getSupportFragmentManager(), "LvmuMenu");

        // Assigned after show has queued the fragment, taking its value from screen.productFirst.
        f.showProductPicker = screen.productFirst;
    }
}
