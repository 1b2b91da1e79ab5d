/*
 * Defers a filter switch: run passes the stored index to the stored view's setFilterMode on
 * whichever thread executes this Runnable.
 */
package app.camera;

import net.garrinix.cuthome.modul.lvmu.camera2.Camera2GLSurfaceView;

public class CameraRunnable implements Runnable {

    public final Camera2GLSurfaceView view;
    public final int index;

    public CameraRunnable(Camera2GLSurfaceView surfaceView, int index) {
        this.view = surfaceView;
        this.index = index;
    }

    @Override
    public void run() {
        view.setFilterMode(index);
    }
}
