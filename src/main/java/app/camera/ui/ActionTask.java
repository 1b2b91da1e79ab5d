package app.camera.ui;

import android.text.TextUtils;
import android.view.View;

import java.nio.ByteBuffer;

import app.util2.GsonHelper;
import net.garrinix.cuthome.modul.lvmu.LvmuActivity;
import net.garrinix.cuthome.modul.lvmu.bean.PendantBean;

/**
 * Runs one numeric control action on the activity, and unknown codes are ignored. Only action 50
 * reads the buffer.
 */
public class ActionTask implements Runnable {

    private final LvmuActivity activity;

    private final int action;

    private final ByteBuffer buffer;

    public ActionTask(LvmuActivity activity, int action, ByteBuffer buffer) {
        this.activity = activity;
        this.action = action;
        this.buffer = buffer;
    }

    @Override
    public void run() {
        // dispatch the received control action code
        switch (action) {
            case 1:
                activity.controller.close();
                break;
            case 2:
                activity.controller.refresh();
                break;
            case 3:
                activity.controller.openStudio();
                break;
            // Action codes 4 to 11 do not line up with the overlay ids they pass, so keep each
            // pair exactly as written.
            case 4:
                activity.overlayController.showOverlay(7);
                break;
            case 5:
                activity.overlayController.showOverlay(9);
                break;
            case 6:
                activity.overlayController.showOverlay(1);
                break;
            case 7:
                activity.overlayController.showOverlay(3);
                break;
            case 8:
                activity.overlayController.showOverlay(8);
                break;
            case 9:
                activity.overlayController.showOverlay(2);
                break;
            case 10:
                activity.overlayController.showOverlay(4);
                break;
            case 11:
                activity.overlayController.showOverlay(6);
                break;
            case 12:
                activity.overlayController.hidePoster();
                break;
            case 13:
                activity.overlayController.hideBanner();
                break;
            case 14:
                activity.overlayController.hideTitle();
                break;
            // Toggles the camera view. Any state other than VISIBLE, INVISIBLE included, becomes
            // VISIBLE.
            case 15:{
                CameraViewTransformer transformer = activity.overlayController;
                if (transformer.cameraView.getVisibility() == View.VISIBLE) {
                    transformer.cameraView.setVisibility(View.GONE);
                } else {
                    transformer.cameraView.setVisibility(View.VISIBLE);
                }
                break;
            }
            // Codes 16 to 24 select templates 0 to 8, so the template is action minus 16; code 20
            // selects 4.
            case 16:
                activity.controller.selectTemplate(0);
                break;
            case 17:
                activity.controller.selectTemplate(1);
                break;
            case 18:
                activity.controller.selectTemplate(2);
                break;
            case 19:
                activity.controller.selectTemplate(3);
                break;
            case 20:
                activity.controller.selectTemplate(4);
                break;
            case 21:
                activity.controller.selectTemplate(5);
                break;
            case 22:
                activity.controller.selectTemplate(6);
                break;
            case 23:
                activity.controller.selectTemplate(7);
                break;
            case 24:
                activity.controller.selectTemplate(8);
                break;
            case 25:
                activity.controller.goHome();
                break;
            case 26:
                activity.toggleMute();
                break;
            case 27:
                // When playing it pauses. Otherwise it resumes through the activity rather than
                // starting the player directly.
                if (activity.videoPlayer.isPlaying()) {
                    activity.videoPlayer.pause();
                } else {
                    activity.resumeVideo();
                }
                break;
            case 28:
                activity.controller.repeat();
                break;
            case 29:
                activity.controller.rewind();
                break;
            case 30:
                activity.controller.fastForward();
                break;
            case 31:
                activity.controller.changeSpeed();
                break;
            case 32:
                activity.showVideo(false);
                break;
            case 33:
                activity.showVideo(true);
                break;
            case 34:
                activity.showImage(false);
                break;
            case 35:
                activity.showImage(true);
                break;
            case 36:
                activity.controller.changeSound();
                break;
            case 37:
                activity.nextProduct();
                break;
            case 38:
                activity.previousProduct();
                break;
            // Codes 39 to 47 seek with 1 to 9, and code 48 passes 0 rather than 10.
            case 39:
                activity.streamManager.onVideoSeek(1);
                break;
            case 40:
                activity.streamManager.onVideoSeek(2);
                break;
            case 41:
                activity.streamManager.onVideoSeek(3);
                break;
            case 42:
                activity.streamManager.onVideoSeek(4);
                break;
            case 43:
                activity.streamManager.onVideoSeek(5);
                break;
            case 44:
                activity.streamManager.onVideoSeek(6);
                break;
            case 45:
                activity.streamManager.onVideoSeek(7);
                break;
            case 46:
                activity.streamManager.onVideoSeek(8);
                break;
            case 47:
                activity.streamManager.onVideoSeek(9);
                break;
            case 48:
                activity.streamManager.onVideoSeek(0);
                break;
            case 49: {
                // Any nonzero mode becomes 0 and 0 becomes 1, so a mode of 2 resets to 0 before
                // the refresh.
                activity.cameraMode = (activity.cameraMode != 0) ? 0 : 1;
                LvmuActivity.refreshCameraMode(activity);
                break;
            }
            case 50:
                if (this.buffer != null) {
                    // array() returns the whole backing array and ignores position and limit. It
                    // throws for buffers with no accessible array.
                    byte[] data = this.buffer.array();
                    if (data.length > 0) {
                        // Decoded with the platform default charset.
                        String json = new String(data);
                        if (!TextUtils.isEmpty(json)) {
                            // Parse failures are only printed, so a malformed payload shows no
                            // pendant.
                            try {
                                PendantBean pendant = GsonHelper.fromJson(json, PendantBean.class);
                                activity.controller.showPendant(pendant, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case 51:
                activity.controller.showPresentation(null);
                break;
            default:
                break;
        }
    }
}
