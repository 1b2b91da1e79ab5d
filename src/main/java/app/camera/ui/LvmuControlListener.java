/*
 * Adapts PanelListenerBuilder callbacks to LvmuActivity calls, with each method forwarding to one
 * activity or controller method and keeping no state.
 */
package app.camera.ui;

import app.camera.listen.PanelListenerBuilder;
import net.garrinix.cuthome.modul.lvmu.LvmuActivity;

public class LvmuControlListener implements PanelListenerBuilder {

    private final LvmuActivity activity;

    public LvmuControlListener(LvmuActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean g() {
        return true;
    }

    /**
     * a and f step to the previous and the next product.
     */
    @Override
    public void a() {
        this.activity.previousProduct();
    }

    /**
     * b and h call showVideo with true and false, as d and e do for showImage.
     */
    @Override
    public void b() {
        this.activity.showVideo(true);
    }

    @Override
    public void c() {
        this.activity.controller.togglePanel();
    }

    @Override
    public void d() {
        this.activity.showImage(true);
    }

    @Override
    public void e() {
        this.activity.showImage(false);
    }

    @Override
    public void f() {
        this.activity.nextProduct();
    }

    @Override
    public void h() {
        this.activity.showVideo(false);
    }
}
