/*
 * MtBarView bar callback that holds the BeautyPanelFragment it was created for.
 */
package app.beauty.panel;

import net.garrinix.cuthome.modul.lvmu.beauty.MtBarView;

public class BeautyPanelCallback implements MtBarView.BarCallback {
    public final BeautyPanelFragment panel;

    public BeautyPanelCallback(BeautyPanelFragment panel) {
        this.panel = panel;
    }
}
