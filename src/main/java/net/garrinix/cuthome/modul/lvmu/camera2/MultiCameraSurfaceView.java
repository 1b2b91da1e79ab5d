/*
 * Draws frames from a PreviewFilter into a fixed 9:16 column centred on a translucent GL surface,
 * rendering only on demand. onSurfaceCreated builds both filters, onSurfaceChanged lays them out,
 * and each draw pipes the preview filter's output texture into the display filter.
 */
package net.garrinix.cuthome.modul.lvmu.camera2;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import app.core.base.feature.media.filter.PreviewFilter;
import app.camera.task.SkinSmoothAltFilter;
import app.util2.LogUtil2;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MultiCameraSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer {

	public SkinSmoothAltFilter display;
	public PreviewFilter cameraFilter;

	public MultiCameraSurfaceView(Context context) {
		this(context, null);
	}

	@SuppressWarnings("ConstantConditions")
	public MultiCameraSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initEglConfig();
	}

	/**
	 * Unlike the camera views, this one is not placed on top of the window.
	 */
	public final void initEglConfig() {
		setEGLContextClientVersion(2);
		setEGLConfigChooser(8, 8, 8, 8, 16, 0);
		getHolder().setFormat(PixelFormat.TRANSLUCENT);
		setRenderer(this);
		setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		GLES20.glClearColor(0, 0, 0, 1);
		// The preview filter is given texture 0, and its output texture goes straight to the
		// display filter.
		int textureId = cameraFilter.renderFrame(0);
		display.renderFrame(textureId);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		LogUtil2.log("MultiCameraSurfaceView", "onSurfaceChanged. thread: " + Thread.currentThread().getName());
		LogUtil2.log("MultiCameraSurfaceView", "onSurfaceChanged. width: " + width + ", height: " + height);
		// Column width is height × 9/16, e.g. 2000 → 1125. On a 1080-wide surface, offsetX is -45
		// >> 1 = -23.
		int previewHeight = height * 720 / 1280;
		int offsetX = (width - previewHeight) >> 1;
		int offsetY = 0;
		display.setViewport(previewHeight, height, offsetX, offsetY);
		// The preview filter gets the full surface size, while the display filter gets only the
		// column.
		cameraFilter.setSurfaceSize(width, height);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		LogUtil2.log("MultiCameraSurfaceView", "onSurfaceCreated. width: " + getWidth() + ", height: " + getHeight());
		// The filters are built here, and the other callbacks rely on this method having run
		// first.
		display = new SkinSmoothAltFilter(getContext());
		cameraFilter = new PreviewFilter(getContext());
	}
}
