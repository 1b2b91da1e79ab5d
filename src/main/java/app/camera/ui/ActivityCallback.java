package app.camera.ui;

import app.camera.listen.PanelListenerBuilder;
import net.garrinix.cuthome.modul.lvmu.CameraActivity;

/**
 * The camera phone's gestures over its preview. It has no pictures, products or panels to page
 * through, so swiping is switched off (g() is false) and the other gestures do nothing; pinch
 * zoom and dragging are handled by the layout itself.
 */
public class ActivityCallback implements PanelListenerBuilder {

    public final CameraActivity activity;

    public ActivityCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean g() {
        return false;
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }

    @Override
    public void f() {
    }

    @Override
    public void h() {
    }
}
