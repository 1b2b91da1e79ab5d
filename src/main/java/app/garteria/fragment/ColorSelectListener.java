/*
 * Handles a tap on a color swatch: it marks that swatch as the only checked one, redraws the list,
 * and sends its color to the panel as either the text color or the background color, depending on
 * the selected tab.
 */
package app.garteria.fragment;

import android.view.View;

import app.base.ItemClickListener;
import app.camera.ui.LvmuPanelWindow;
import net.garrinix.cuthome.bean.ColorInfo;

public class ColorSelectListener implements ItemClickListener {

    public final LvmuSettingFragment host;

    public ColorSelectListener(LvmuSettingFragment host) {
        this.host = host;
    }

    @Override
    public void onItemClick(View view, Object object, int position) {
        ColorInfo colorInfo = (ColorInfo) object;
        // Every entry is cleared first, so only the tapped swatch stays checked.
        for (ColorInfo info : host.colors) {
            info.setCheck(false);
        }
        colorInfo.setCheck(true);
        host.colorAdapter.notifyDataSetChanged();
        // Tab 1 is the text tab; tab 0 and any other index set the background color.
        switch (host.tabLayout.getCurrentTab()) {
            case 1:
                ((LvmuPanelWindow) host.presenter).setMarqueeTextColor(colorInfo.getColor());
                break;
            default:
                ((LvmuPanelWindow) host.presenter).setMarqueeBackgroundColor(colorInfo.getColor());
                break;
        }
    }
}
