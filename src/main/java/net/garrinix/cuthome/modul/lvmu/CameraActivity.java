/*
 * Runs a full-screen, screen-on camera screen whose camera is held only while the activity is in
 * the foreground: onResume opens it at the view's size and starts preview, and onPause stops
 * preview and closes it. onCreate builds the Camera2SurfaceView, takes its CameraProxy and hands
 * both to an LvmuControllerPopup. That popup then receives back presses, the two parts of a
 * colon-separated scan result, and the dismiss calls in onDestroy. onDestroy closes the camera and
 * releases the recording codec, both GL filters and the popup's dialogs, and clears keep-screen-on
 * last.
 */
package net.garrinix.cuthome.modul.lvmu;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import app.camera.ui.ActivityCallback;
import app.camera.ui.CameraPopupShower;
import app.camera.ui.LvmuControllerPopup;
import app.camera.CameraProxy;
import app.core.main.module.live.encoder.RecordSession;
import app.camera.task.GlFilter;
import app.util2.ToastUtils;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.BaseActivity;
import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.modul.lvmu.camera2.Camera2SurfaceView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CameraActivity extends BaseActivity {

    public Camera2SurfaceView cameraView;
    public LvmuControllerPopup scanController;
    public CameraProxy cameraController;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 111 with RESULT_OK and non-null data is handled; any other result, or
        // an empty string, is ignored without a toast.
        if (requestCode == 111 && resultCode == RESULT_OK && data != null) {
            String result = data.getStringExtra("result_string");
            if (!TextUtils.isEmpty(result)) {
                // scan result is expected as "first:second"
                if (!result.contains(":")) {
                    // A result with no colon gets a failure toast on the popup's activity, and
                    // nothing is connected.
                    ToastUtils.showShortToast(scanController.activity, "\u8bc6\u522b\u5931\u8d25");
                } else {
                    try {
                        // split drops trailing empty strings, so "abc:" yields one element and
                        // parts[1] throws into the catch below; "a:b:c" keeps only "a" and "b";
                        // ":b" gives an empty first part and the toast.
                        String[] parts = result.split(":");
                        String first = parts[0];
                        String second = parts[1];
                        if (!TextUtils.isEmpty(first) && !TextUtils.isEmpty(second)) {
                            // Example: "host:1234" connects with "host" and "1234"; this path
                            // always passes true as the third argument.
                            scanController.connect(first, second, true);
                        } else {
                            ToastUtils.showShortToast(scanController.activity, "\u8bc6\u522b\u5931\u8d25");
                        }
                    } catch (Exception e) {
                        ToastUtils.showShortToast(scanController.activity, "\u8bc6\u522b\u5931\u8d25");
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back does not finish the activity here; it only asks the popup
        // for its exit confirmation.
        scanController.showExitConfirm();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final View decorView = getWindow().getDecorView();
        // Whenever the reported visibility has the FULLSCREEN bit cleared (the bars reappeared),
        // the same immersive flags are applied again.
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int i) {
                if ((i & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
            }
        });
        // Applies the immersive state once at start; the listener above restores it afterwards.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        setContentView(R.layout.activity_camera);
        cameraView = findViewById(R.id.camera_surface_view);
        // Cached for onPause and onResume; onDestroy instead reads cameraView.cameraProxy again.
        cameraController = cameraView.getCameraProxy();
        scanController = new LvmuControllerPopup(this, cameraView, statusHelper, new ActivityCallback(this));
        // Runs CameraPopupShower on the UI thread after onCreate returns rather than during it.
        cameraView.post(new CameraPopupShower(this));
    }

    @Override
    public void onDestroy() {
        // close the camera and release the recording encoder
        CameraProxy cameraProxy = cameraView.cameraProxy;
        // The encoder is only touched when the proxy exists. started is cleared before the codec
        // is stopped, stop() comes before release(), and the session is set to null so nothing
        // later reaches the released codec.
        if (cameraProxy != null) {
            cameraProxy.closeCamera();
            RecordSession recordSession = cameraView.cameraProxy.encoder;
            if (recordSession != null) {
                recordSession.started = false;
                MediaCodec mediaCodec = recordSession.mediaCodec;
                if (mediaCodec != null) {
                    mediaCodec.stop();
                    recordSession.mediaCodec.release();
                }
                cameraView.cameraProxy.encoder = null;
            }
        }
        // Each GL filter is released on its own, and either may be null.
        GlFilter secondCaptureTask = cameraView.display;
        if (secondCaptureTask != null) {
            secondCaptureTask.release();
        }
        GlFilter firstCaptureTask = cameraView.cameraFilter;
        if (firstCaptureTask != null) {
            firstCaptureTask.release();
        }
        // The exit dialog is dismissed only while it is showing, before the popup and its
        // statusSink are dismissed.
        Dialog dialog = scanController.exitDialog;
        if (dialog != null && dialog.isShowing()) {
            scanController.exitDialog.dismiss();
        }
        scanController.dismiss();
        scanController.statusSink.dismiss();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Stops preview before closing, the reverse of onResume's open-then-start order.
        cameraController.stopPreview();
        cameraController.closeCamera();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the view's current size, which is 0 if the view has not been laid out yet.
        cameraController.openCamera(cameraView.getWidth(), cameraView.getHeight());
        cameraController.startPreview();
    }

    /**
     * Both handlers accept their input and do nothing with it.
     */
    @Override
    public void handleMessage(Message msg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent msgEvent) {
    }
}
