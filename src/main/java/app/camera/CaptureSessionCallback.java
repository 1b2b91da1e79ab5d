package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;

import app.util2.LogUtil2;

/**
 * Keeps the configured session on the proxy and starts the repeating preview request with
 * continuous autofocus; openCamera's caller cannot, since the session comes later on the camera
 * thread.
 */
public class CaptureSessionCallback extends CameraCaptureSession.StateCallback {

    public final CameraProxy proxy;

    public CaptureSessionCallback(CameraProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void onConfigured(@NonNull CameraCaptureSession session) {
        // The device was closed while the session was being made.
        if (proxy.mCameraDevice == null) {
            session.close();
            return;
        }
        proxy.captureSession = session;
        proxy.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        proxy.previewRequest = proxy.previewRequestBuilder.build();
        proxy.startPreview();
    }

    @Override
    public void onConfigureFailed(@NonNull CameraCaptureSession session) {
        LogUtil2.error("Camera2Proxy", "capture session configuration failed");
        if (proxy.callback != null) {
            proxy.callback.onError2("相机预览启动失败");
        }
    }
}
