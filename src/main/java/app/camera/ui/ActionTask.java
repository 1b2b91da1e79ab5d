/*
 * Executes one control command on an LvmuActivity: the integer action fixed at construction picks
 * a single call on the activity's panel controller, its overlay CameraViewTransformer, its video
 * player, its stream manager or the activity itself. Only action 50 reads the ByteBuffer, decoding
 * it as JSON for a pendant; every other action ignores it. The task keeps no state beyond its
 * three final fields, so each received command needs a new task. Several actions change view
 * visibility, so it must run on the thread that owns the activity's views.
 */
package app.camera.ui;

import android.text.TextUtils;
import android.view.View;

import java.nio.ByteBuffer;

import app.util2.GsonHelper;
import net.garrinix.cuthome.modul.lvmu.LvmuActivity;
import net.garrinix.cuthome.modul.lvmu.bean.PendantBean;

public class ActionTask implements Runnable {

    private final LvmuActivity activity;

    /**
     * Command code: values 1 to 51 each have a branch, and any other value, including 0 and
     * negatives, falls to the default branch and does nothing.
     */
    private final int action;

    /**
     * Payload used only by action 50; it may be null, and then that action does nothing.
     */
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
            // Actions 1 to 3 hide, toggle and show the controller panel.
            case 1:
                activity.controller.hidePanel();
                break;
            case 2:
                activity.controller.togglePanel();
                break;
            case 3:
                activity.controller.showPanel();
                break;
            // Actions 4 to 11 each pass a fixed argument to pan, and the arguments do not follow
            // the case order, so keep each case paired with its own value when editing.
            case 4:
                activity.overlayController.pan(7);
                break;
            case 5:
                activity.overlayController.pan(9);
                break;
            case 6:
                activity.overlayController.pan(1);
                break;
            case 7:
                activity.overlayController.pan(3);
                break;
            case 8:
                activity.overlayController.pan(8);
                break;
            case 9:
                activity.overlayController.pan(2);
                break;
            case 10:
                activity.overlayController.pan(4);
                break;
            case 11:
                activity.overlayController.pan(6);
                break;
            // Actions 12 to 14 zoom the overlay in, zoom it out or reset its view.
            case 12:
                activity.overlayController.zoomIn();
                break;
            case 13:
                activity.overlayController.zoomOut();
                break;
            case 14:
                activity.overlayController.resetView();
                break;
            case 15:{
                CameraViewTransformer transformer = activity.overlayController;
                // Action 15 flips cameraView between VISIBLE and GONE; a view that is INVISIBLE
                // counts as not visible and becomes VISIBLE.
                if (transformer.cameraView.getVisibility() == View.VISIBLE) {
                    transformer.cameraView.setVisibility(View.GONE);
                } else {
                    transformer.cameraView.setVisibility(View.VISIBLE);
                }
                break;
            }
            // Actions 16 to 24 select paster index 0 to 8, so the index is the action minus 16;
            // for example, 20 selects index 4.
            case 16:
                activity.controller.selectPaster(0);
                break;
            case 17:
                activity.controller.selectPaster(1);
                break;
            case 18:
                activity.controller.selectPaster(2);
                break;
            case 19:
                activity.controller.selectPaster(3);
                break;
            case 20:
                activity.controller.selectPaster(4);
                break;
            case 21:
                activity.controller.selectPaster(5);
                break;
            case 22:
                activity.controller.selectPaster(6);
                break;
            case 23:
                activity.controller.selectPaster(7);
                break;
            case 24:
                activity.controller.selectPaster(8);
                break;
            case 25:
                activity.controller.hideControlLayout();
                break;
            case 26:
                activity.toggleMute();
                break;
            case 27:
                // Action 27 toggles playback: a playing video is paused on the player itself,
                // while a stopped one is resumed through the activity's resumeVideo, not the
                // player.
                if (activity.videoPlayer.isPlaying()) {
                    activity.videoPlayer.pause();
                } else {
                    activity.resumeVideo();
                }
                break;
            case 28:
                activity.controller.moveBannerUp();
                break;
            case 29:
                activity.controller.previousPoster();
                break;
            case 30:
                activity.controller.nextPoster();
                break;
            case 31:
                activity.controller.moveBannerDown();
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
                activity.controller.stopSound();
                break;
            case 37:
                activity.nextProduct();
                break;
            case 38:
                activity.previousProduct();
                break;
            // Actions 39 to 47 select clients 1 to 9 (the action minus 38), and action 48 selects
            // client 0.
            case 39:
                activity.streamManager.selectClient(1);
                break;
            case 40:
                activity.streamManager.selectClient(2);
                break;
            case 41:
                activity.streamManager.selectClient(3);
                break;
            case 42:
                activity.streamManager.selectClient(4);
                break;
            case 43:
                activity.streamManager.selectClient(5);
                break;
            case 44:
                activity.streamManager.selectClient(6);
                break;
            case 45:
                activity.streamManager.selectClient(7);
                break;
            case 46:
                activity.streamManager.selectClient(8);
                break;
            case 47:
                activity.streamManager.selectClient(9);
                break;
            case 48:
                activity.streamManager.selectClient(0);
                break;
            case 49: {
                // Action 49 flips cameraMode, with 0 becoming 1 and any non-zero value becoming 0,
                // then passes the activity to the static applyCameraMode.
                activity.cameraMode = (activity.cameraMode != 0) ? 0 : 1;
                LvmuActivity.applyCameraMode(activity);
                break;
            }
            case 50:
                if (this.buffer != null) {
                    // array() returns the whole backing array, ignoring the buffer's position and
                    // limit, so every byte in it is decoded.
                    byte[] data = this.buffer.array();
                    if (data.length > 0) {
                        // The bytes are decoded with the platform default charset.
                        String json = new String(data);
                        if (!TextUtils.isEmpty(json)) {
                            try {
                                // A parse failure or an exception from onPendantSelected is caught
                                // and printed, and the task ends normally.
                                PendantBean pendant = GsonHelper.fromJson(json, PendantBean.class);
                                activity.controller.onPendantSelected(pendant, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case 51:
                // Action 51 calls clearPasters with a null argument.
                activity.controller.clearPasters(null);
                break;
            default:
                break;
        }
    }
}
