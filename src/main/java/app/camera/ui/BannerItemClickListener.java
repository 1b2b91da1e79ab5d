/*
 * Handles taps on banner pages by casting the tapped model to PosterImage; a model of any other
 * type makes the cast throw ClassCastException.
 */
package app.camera.ui;

import android.view.View;

import com.stx.xhb.androidx.XBanner;

import net.garrinix.cuthome.modul.lvmu.bean.PosterImage;

public class BannerItemClickListener implements XBanner.OnItemClickListener {

    public BannerItemClickListener(LvmuPanelWindow panel) {
        //do nothing
    }

    @Override
    public void onItemClick(XBanner banner, Object model, View view, int position) {
        PosterImage item = (PosterImage) model;
    }
}
