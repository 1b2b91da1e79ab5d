/*
 * Moves and scales a Camera2GLSurfaceView through its view scale and translation properties, not
 * through the camera. zoomIn and zoomOut step both axes together, pan shifts the view by fixed
 * steps picked by an op code, and resetView sets scale back to 1 and translation back to 0. The
 * five static strings are resolved from App.appInstance when the class is first initialized.
 */
package app.camera.ui;

import android.app.Activity;

import app.util.AppUtils;
import app.util2.MiscUtils;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.modul.lvmu.camera2.Camera2GLSurfaceView;

/**
 * 照相子系统视图转换器
 */
public class CameraViewTransformer {
    public static final String titleText = MiscUtils.getResourceUri(App.appInstance, R.raw.receive_video);
    public static final String subtitleText = MiscUtils.getResourceUri(App.appInstance, R.raw.live_record_video);
    public static final String hintText = MiscUtils.getResourceUri(App.appInstance, R.raw.select_play);
    public static final String labelText = MiscUtils.getResourceUri(App.appInstance, R.raw.receiving_video);
    public static final String footerText = MiscUtils.getResourceUri(App.appInstance, R.raw.record_faster);
    public Camera2GLSurfaceView cameraView;
    public float maxTranslation;

    public CameraViewTransformer(Activity activity, Camera2GLSurfaceView cameraView) {
        this.cameraView = cameraView;
        // One horizontal pan step, 40 dp converted to pixels once here; pan derives the vertical
        // step from it.
        this.maxTranslation = AppUtils.dpToPx(40.0f);
    }

    public void zoomIn() {

        float targetScaleX = cameraView.getScaleX();
        float targetScaleY = cameraView.getScaleY();

        // 放大操作，增加缩放比例
        cameraView.setScaleX((targetScaleX + (1.5f * 0.1f)));
        // Each call adds 0.15 to both axes, so 1.0 becomes 1.15 and then 1.30.
        cameraView.setScaleY((targetScaleY + (1.5f * 0.1f)));
    }

    public void zoomOut() {

        float targetScaleX = cameraView.getScaleX();
        float targetScaleY = cameraView.getScaleY();

        // 缩小操作，减小缩放比例
        cameraView.setScaleX((float) (Math.max(targetScaleX - 0.5f * 0.1f, 0)));
        // Each call takes off 0.05, a third of the zoomIn step, and Math.max keeps the scale at 0
        // or above, so 0.03 becomes 0.
        cameraView.setScaleY((float) (Math.max(targetScaleY - 0.5f * 0.1f, 0)));
    }

    public void pan(int op) {
        float targetX = cameraView.getTranslationX();
        float targetY = cameraView.getTranslationY();

        float stepX = maxTranslation;
        // The vertical step is 16/9 of the horizontal one, so a 90 px maxTranslation gives a stepY
        // of 160 px.
        float stepY = 16f / 9f * maxTranslation;

        // On screen, 7 moves up-left, 9 up-right, 1 down-left, 3 down-right, 8 up, 2 down, 4 left
        // and 6 right, and 5 recentres; any other op writes the current translation back
        // unchanged.
        if (op == 7) {
            targetX -= stepX;
            targetY -= stepY;
        } else if (op == 9) {
            targetX += stepX;
            targetY -= stepY;
        } else if (op == 1) {
            targetX -= stepX;
            targetY += stepY;
        } else if (op == 3) {
            targetX += stepX;
            targetY += stepY;
        } else if (op == 5) {
            targetX = 0;
            targetY = 0;
        } else if (op == 8) {
            targetY -= stepY;
        } else if (op == 2) {
            targetY += stepY;
        } else if (op == 4) {
            targetX -= stepX;
        } else if (op == 6) {
            targetX += stepX;
        }

        cameraView.setTranslationX(targetX);
        cameraView.setTranslationY(targetY);
    }

    public void resetView() {
        cameraView.setScaleX(1);
        cameraView.setScaleY(1);
        cameraView.setTranslationX(0);
        cameraView.setTranslationY(0);
    }
}
