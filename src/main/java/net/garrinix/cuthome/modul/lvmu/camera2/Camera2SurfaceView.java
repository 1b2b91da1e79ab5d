/*
 * Shows the plain camera preview, with no beauty stage, on a translucent on-top GL surface while
 * CameraProxy also records. The constructor turns on encoding and attaches a RecordSession.
 * onSurfaceCreated makes the texture and filters and opens the camera, and onSurfaceChanged
 * cover-fits the camera size to the surface. onDrawFrame runs the camera filter and then the
 * display filter once per camera frame.
 */
package net.garrinix.cuthome.modul.lvmu.camera2;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Size;

import app.camera.CameraProxy;
import app.camera.ErrorNotifier;
import app.core.main.module.live.encoder.RecordSession;
import app.camera.task.CameraFilter;
import app.camera.task.SkinSmoothAltFilter;
import app.util2.LogUtil2;
import app.util.AppUtils;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class Camera2SurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {

    public CameraProxy cameraProxy;
    public int previewWidth, previewHeight;
    public SurfaceTexture surfaceTexture;
    public CameraFilter cameraFilter;
    public int textureId = -1;
    public float[] transformMatrix = new float[16];
    public SkinSmoothAltFilter display;
    public int offsetX, offsetY;

    public Camera2SurfaceView(Context context) {
        this(context, null);
    }

    @SuppressWarnings("ConstantConditions")
    public Camera2SurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Activity activity = (Activity) context;
        cameraProxy = new CameraProxy(activity);
        // Encoding is set up here, before onSurfaceCreated opens the camera.
        cameraProxy.encodeEnabled = true;
        // A RecordSession is made only when the proxy has none, so an existing encoder is kept.
        if (cameraProxy.encoder == null) {
            cameraProxy.encoder = new RecordSession(cameraProxy.activity, 720, 1280, 30, 4800 * 576, cameraProxy);
        }
        // Requires an Activity context, as the cast above does.
        cameraProxy.callback = new ErrorNotifier(this, activity);

        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        setZOrderOnTop(true);
        setRenderer(this);
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    public CameraProxy getCameraProxy() {
        return cameraProxy;
    }

    @SuppressWarnings("all")
    @Override
    public void onDrawFrame(GL10 gl) {
        // wait for the surface ready
        if (cameraFilter.sourceTexture == null) return;
        // Clears to transparent black, including depth, so with the translucent format anything
        // outside the viewport shows what lies beneath.
        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(transformMatrix);
        cameraFilter.transformMatrix = transformMatrix;
        // Unlike the other view, this one always uses cameraFilter, with no fallback for an
        // inactive session.
        int frameTexture = cameraFilter.renderFrame(textureId);
        display.renderFrame(frameTexture);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Every camera frame asks for a draw; there is no pause flag here.
        requestRender();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        LogUtil2.log("Camera2SurfaceView", "onSurfaceChanged. thread: " + Thread.currentThread().getName());
        LogUtil2.log("Camera2SurfaceView", "onSurfaceChanged. width: " + width + ", height: " + height);
        Size size = cameraProxy.previewSize;
        // Without a camera size, no viewport is set on this call.
        if (size == null) return;
        int w = size.getWidth();
        int h = size.getHeight();
        // Same cover scaling as Camera2GLSurfaceView: previewHeight is the horizontal extent, and
        // half the overflow goes into a negative offset, centring the preview.
        float scale = Math.min(h / (float) width, w / (float) height);
        previewHeight = (int) (h / scale);
        previewWidth = (int) (w / scale);
        // Integer division rounds toward zero, e.g. -181 / 2 = -90, whereas the GL view's >> 1
        // gives -91.
        offsetX = (width - previewHeight) / 2;
        offsetY = (height - previewWidth) / 2;
        cameraFilter.setViewport(previewHeight, previewWidth, offsetX, offsetY);
        display.setViewport(previewHeight, previewWidth, offsetX, offsetY);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        if (surfaceTexture != null) {
            // The proxy holds the old texture and the preview Surface that wraps it.
            cameraProxy.releasePreview();
        }
        textureId = AppUtils.createOesTexture();
        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setOnFrameAvailableListener(this);
        cameraProxy.surfaceTexture = surfaceTexture;

        LogUtil2.log("Camera2SurfaceView", "onSurfaceCreated. width: " + getWidth() + ", height: " + getHeight());
        cameraFilter = new CameraFilter(getContext());
        display = new SkinSmoothAltFilter(getContext());
        // The camera opens only once the texture and both filters exist.
        cameraProxy.openCamera(getWidth(), getHeight());
    }
}
