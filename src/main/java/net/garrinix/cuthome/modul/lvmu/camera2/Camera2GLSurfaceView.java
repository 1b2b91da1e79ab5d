/*
 * Shows the camera preview through a chain of OpenGL filters on a translucent GL surface drawn on
 * top of the window, redrawing only when the camera delivers a frame. onSurfaceCreated makes the
 * OES texture and SurfaceTexture that CameraProxy feeds, builds every filter and then opens the
 * camera. onSurfaceChanged fits the camera size to the surface and gives each filter the same
 * viewport. onDrawFrame passes each frame through the camera or preview filter, then either the
 * SDK renderer or one local filter chosen by the mode flags, an optional smoothing pass, and the
 * display filter. The setters are no-ops until onSurfaceCreated has built the filters.
 */
package net.garrinix.cuthome.modul.lvmu.camera2;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Size;

import com.zenrovo.sdk.MtSDK;
import com.zenrovo.sdk.model.MtRotation;

import app.beauty.panel.BeautyConfig;
import app.camera.CameraProxy;
import app.camera.ErrorNotifier;
import app.core.base.feature.media.filter.BeautyFilter;
import app.camera.task.CameraFilter;
import app.core.base.feature.media.filter.FaceShapeFilter;
import app.core.base.feature.media.filter.FilterSizeTask;
import app.core.base.feature.media.filter.OriginalFilter;
import app.core.base.feature.media.filter.PreviewFilter;
import app.camera.task.SkinSmoothAltFilter;
import app.camera.task.SkinSmoothFilter;
import app.util2.LogUtil2;
import app.util.AppUtils;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import net.garrinix.cuthome.modul.lvmu.bean.LvmuBeautyBean;

public class Camera2GLSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {

    /**
     * Created in the constructor; it receives the SurfaceTexture in onSurfaceCreated and supplies
     * the previewSize used for layout.
     */
    public CameraProxy cameraProxy;
    /**
     * After onSurfaceChanged, previewHeight is the horizontal extent on screen and previewWidth
     * the vertical one, which is why every setViewport call passes previewHeight first.
     */
    public int previewWidth, previewHeight;
    public SurfaceTexture surfaceTexture;
    public CameraFilter cameraFilter;
    /**
     * Stays -1 until onSurfaceCreated makes the OES texture the camera writes into.
     */
    public int textureId = -1;
    /**
     * Refilled from the SurfaceTexture on every frame and handed to cameraFilter.
     */
    public float[] transformMatrix = new float[16];
    public SkinSmoothAltFilter display;
    public PreviewFilter previewFilter;
    public BeautyFilter beautyFilter;
    public FaceShapeFilter effectFilter;
    public OriginalFilter originalFilter;
    public SkinSmoothFilter smoothFilter;
    /**
     * When true, smoothFilter runs after the SDK or mode stage on every frame.
     */
    public boolean smoothEnabled = true;
    /**
     * setFilterMode leaves at most one of these true, and they are read only when seniorBeauty is
     * false.
     */
    public boolean originalMode = true, beautyMode = false, effectMode = false;
    /**
     * Selects the camera-size layout (true) or the fixed 720:1280 layout (false) in
     * onSurfaceChanged.
     */
    public boolean useSizeForViewport = true;
    public int offsetX, offsetY;
    /**
     * Makes the next onDrawFrame rerun onSurfaceChanged on the GL thread with the stored surface
     * size.
     */
    public boolean viewportDirty = false;

    public int surfaceWidth = 0, surfaceHeight = 0;
    /**
     * When false, onFrameAvailable requests no draw, so the last frame stays on screen.
     */
    public boolean rendering = true;

    public Camera2GLSurfaceView(Context context) {
        this(context, null);
    }

    @SuppressWarnings("ConstantConditions")
    public Camera2GLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) context;
        cameraProxy = new CameraProxy(activity);
        cameraProxy.callback = new ErrorNotifier(this, activity);

        setEGLContextClientVersion(2);
        // RGBA with 8 bits per channel, a 16-bit depth buffer and no stencil.
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        setZOrderOnTop(true);
        setRenderer(this);
        // Draws happen only after requestRender, which onFrameAvailable calls for each camera
        // frame.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    /**
     * Read in onSurfaceCreated and onSurfaceChanged, so it must be set before the surface is
     * created to take effect.
     */
    public LvmuBeautyBean initBeautyBean;

    public void setInitBeautyBean(LvmuBeautyBean bean) {
        this.initBeautyBean = bean;
    }

    /**
     * Stores the value and pushes it to the shader uniform. A filter rebuilt by a later
     * onSurfaceCreated does not keep the value.
     */
    public void setLvmuSmoothing(float smoothing) {
        if (smoothFilter != null) {
            smoothFilter.smoothing = smoothing;
            smoothFilter.setFloatUniform(smoothFilter.smoothingLocation, smoothFilter.smoothing);
        }
    }

    public void setLvmuThreshold(float threshold) {
        if (smoothFilter != null) {
            smoothFilter.threshold = threshold;
            smoothFilter.setFloatUniform(smoothFilter.thresholdLocation, smoothFilter.threshold);
        }
    }

    /**
     * updateSmoothing needs both values, so the current fuse is passed along with the new mopi.
     */
    public void setBeautyMopi(float mopi) {
        if (beautyFilter != null) {
            beautyFilter.mopi = mopi;
            beautyFilter.updateSmoothing(beautyFilter.mopi, beautyFilter.fuse);
        }
    }

    public void setBeautyMeibai(float meibai) {
        if (beautyFilter != null) {
            beautyFilter.setWhitening(meibai);
        }
    }

    /**
     * Mirror of setBeautyMopi: the new fuse is passed together with the stored mopi.
     */
    public void setBeautySeze(float set) {
        if (beautyFilter != null) {
            beautyFilter.fuse = set;
            beautyFilter.updateSmoothing(beautyFilter.mopi, beautyFilter.fuse);
        }
    }

    /**
     * True sends frames through the SDK's renderTexture; false uses the local filter picked by the
     * mode flags.
     */
    public boolean seniorBeauty = true;

    public void setSeniorBeauty(boolean seniorBeauty) {
        this.seniorBeauty = seniorBeauty;
    }

    /**
     * Mode 0 selects original, 1 effect and 2 beauty; any other value clears all three flags, so
     * no mode filter runs. The filters must already exist, and the sizes come from the last
     * onSurfaceChanged.
     */
    public void setFilterMode(int mode) {
        originalMode = false;
        beautyMode = false;
        effectMode = false;
        switch (mode) {
            case 0:
                originalMode = true;
                originalFilter.setViewport(previewHeight, previewWidth, offsetX, offsetY);
                break;
            case 1:
                effectMode = true;
                effectFilter.setViewport(previewHeight, previewWidth, offsetX, offsetY);
                // The size values are 2 over each preview extent, e.g. 2f / 900 ≈ 0.0022 when
                // previewHeight is 900. The task is appended while holding the pendingTasks lock.
                FilterSizeTask sizeAction = new FilterSizeTask(effectFilter, effectFilter.sizeLocation,
                        new float[]{2f / previewHeight, 2f / previewWidth});
                synchronized (effectFilter.pendingTasks) {
                    effectFilter.pendingTasks.addLast(sizeAction);
                }
                break;
            case 2:
                beautyMode = true;
                beautyFilter.setViewport(previewHeight, previewWidth, offsetX, offsetY);
                // The beauty filter gets the same size pair, handed over through runOnDraw.
                beautyFilter.runOnDraw(new FilterSizeTask(beautyFilter, beautyFilter.sizeLocation,
                        new float[]{2f / previewHeight, 2f / previewWidth}));
                break;
        }
    }

    public CameraProxy getCameraProxy() {
        return cameraProxy;
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    @SuppressWarnings("all")
    @Override
    public void onDrawFrame(GL10 gl) {
        // wait for the surface ready
        if (cameraFilter.sourceTexture == null) return;
        // The flag is cleared before replaying the layout, so the replay runs only once per
        // request.
        if (viewportDirty) {
            viewportDirty = false;
            onSurfaceChanged(gl, surfaceWidth, surfaceHeight);
        }
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glClearColor(0, 0, 0, 1);
        // updateTexImage latches the newest camera frame into textureId. It must come before
        // getTransformMatrix, because the matrix describes the latched frame.
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(transformMatrix);
        cameraFilter.transformMatrix = transformMatrix;
        int frameTexture;
        // While no camera session is active, previewFilter draws the texture instead of
        // cameraFilter.
        if (cameraProxy != null && cameraProxy.isSessionActive()) {
            frameTexture = cameraFilter.renderFrame(textureId);
        } else {
            frameTexture = previewFilter.renderFrame(textureId);
        }
        if (seniorBeauty) {
            if (!beautyInitialized) {
                // apply the stored beauty settings to the SDK before its first render
                BeautyConfig config = BeautyConfig.getInstance();
                config.sdk.setFaceBeautyEnable(config.prefs.getBoolean("BEAUTY_ENABLE", false));
                config.sdk.setWhitenessValue(config.getWhiteness());
                config.sdk.setBlurrinessValue(config.getBlurriness());
                config.sdk.setRosinessValue(config.getRosiness());
                config.sdk.setClearnessValue(config.getClearness());
                config.sdk.setBrightnessValue(config.getBrightness());
                config.sdk.setFaceShapeEnable(config.prefs.getBoolean("SHAPE_ENABLE", false));
                config.sdk.setEyeEnlargingValue(config.getEyeEnlarging());
                config.sdk.setCheekThinningValue(config.getCheekThinning());
                config.sdk.setCheekNarrowingValue(config.getCheekNarrowing());
                config.sdk.setCheekboneThinningValue(config.getCheekBoneThinning());
                config.sdk.setJawboneThinningValue(config.getJawBoneThinning());
                config.sdk.setTempleEnlargingValue(config.getTempleEnlarging());
                config.sdk.setHeadLesseningValue(config.getHeadLessening());
                config.sdk.setFaceLesseningValue(config.getFaceLessening());
                config.sdk.setChinTrimmingValue(config.getChinTrimming());
                config.sdk.setPhiltrumTrimmingValue(config.getPhiltrumTrimming());
                config.sdk.setForeheadTrimmingValue(config.getForeheadTrimming());
                config.sdk.setMouthTrimmingValue(config.getMouthTrimming());
                config.sdk.setNoseThinningValue(config.getNoseThinning());
                config.sdk.setNoseEnlargingValue(config.getNoseEnlarging());
                config.sdk.setEyeSpacingTrimmingValue(config.getEyeSpacing());
                config.sdk.setEyeCornerTrimmingValue(config.getEyeCornerTrimming());
                config.sdk.setEyeCornerEnlargingValue(config.getEyeCornerEnlarging());
                config.sdk.setNoseApexLesseningValue(config.getNoseApexLessening());
                config.sdk.setNoseRootEnlargingValue(config.getNoseRootEnlarging());
                config.sdk.setMouthSmilingEnlargingValue(config.getMouthSmiling());
                String filterName = config.prefs.getString("FILTER_NAME", "");
                // The strength is stored under a key equal to the filter name and defaults to 100;
                // an empty name is sent with strength 0 instead.
                int filterValue = BeautyConfig.getInstance().prefs.getInt(filterName, 100);
                if (TextUtils.isEmpty(filterName)) {
                    config.sdk.setBeautyFilterName(filterName, 0);
                } else {
                    config.sdk.setBeautyFilterName(filterName, filterValue);
                }
                // beautyInitialized takes the init result, so if it returns false the whole
                // settings block runs again on the next frame. The values are pushed before this
                // init call.
                beautyInitialized = MtSDK.get().initRenderTexture(previewHeight, previewWidth, MtRotation.CLOCKWISE_0, true, 5);
            }
            frameTexture = MtSDK.get().renderTexture(frameTexture);
        } else {
            if (originalMode) {
                frameTexture = originalFilter.renderFrame(frameTexture);
            } else if (beautyMode) {
                frameTexture = beautyFilter.renderFrame(frameTexture);
            } else if (effectMode) {
                frameTexture = effectFilter.renderFrame(frameTexture);
            }
        }
        if (smoothEnabled) {
            frameTexture = smoothFilter.renderFrame(frameTexture);
        }
        // The display filter draws the final texture into the viewport on screen.
        display.renderFrame(frameTexture);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if (rendering) {
            // A frame that arrives while the fixed layout is active switches back to the
            // camera-size layout. The switch is applied on the next draw through viewportDirty.
            if (!useSizeForViewport) {
                useSizeForViewport = true;
                viewportDirty = true;
            }
            requestRender();
        }
    }

    /**
     * Stays false until the SDK's initRenderTexture succeeds, and onDrawFrame keeps retrying the
     * setup until then.
     */
    public boolean beautyInitialized;

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        LogUtil2.log("Camera2GLSurfaceView", "onSurfaceChanged. thread: " + Thread.currentThread().getName());
        LogUtil2.log("Camera2GLSurfaceView", "onSurfaceChanged. width: " + width + ", height: " + height);
        // Stored so that a viewportDirty replay can call this method again with the same size.
        surfaceWidth = width;
        surfaceHeight = height;
        if (useSizeForViewport) {
            Size size = cameraProxy.previewSize;
            // Without a camera size, no viewport is set and the filters keep their earlier layout.
            if (size == null) return;
            int w = size.getWidth();
            int h = size.getHeight();
            // The smaller ratio makes the preview cover the whole surface. Example: a 1280x720
            // camera size on a 720x1600 surface gives min(720/720, 1280/1600) = 0.8, so
            // previewHeight = 900 and previewWidth = 1600.
            float scale = Math.min(h / (float) width, w / (float) height);
            previewHeight = (int) (h / scale);
            previewWidth = (int) (w / scale);
            // Half the excess goes into the offset, e.g. (720 - 900) / 2 = -90, so the cropping is
            // split between both sides.
            offsetX = (width - previewHeight) >> 1;
            // The shift rounds toward negative infinity, e.g. -181 >> 1 = -91. In the example
            // above, offsetY is (1600 - 1600) >> 1 = 0.
            offsetY = (height - previewWidth) >> 1;
        } else {
            // Fixed 9:16 column spanning the full height: a height of 1600 gives 900 wide, and on
            // a 720-wide surface offsetX is -90.
            previewHeight = height * 720 / 1280;
            previewWidth = height;
            offsetX = (width - previewHeight) >> 1;
            offsetY = 0;
        }
        cameraFilter.setViewport(previewHeight, previewWidth, offsetX, offsetY);
        display.setViewport(previewHeight, previewWidth, offsetX, offsetY);
        previewFilter.setSurfaceSize(width, height);
        smoothFilter.setViewport(previewHeight, previewWidth, offsetX, offsetY);
        // With a bean, its level picks the mode filter and sets its viewport. Without one, only
        // originalFilter gets a viewport.
        if (initBeautyBean != null) {
            setFilterMode(initBeautyBean.getLevel());
        } else {
            originalFilter.setViewport(previewHeight, previewWidth, offsetX, offsetY);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // A non-null texture here means the GL context was recreated, so the camera's old preview
        // target is released first.
        if (surfaceTexture != null) {
            // The proxy holds the old texture and the preview Surface that wraps it.
            cameraProxy.releasePreview();
        }
        textureId = AppUtils.createOesTexture();
        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setOnFrameAvailableListener(this);
        // The proxy gets the new SurfaceTexture before openCamera, so the camera can target it.
        cameraProxy.surfaceTexture = surfaceTexture;
        LogUtil2.log("Camera2GLSurfaceView", "onSurfaceCreated. width: " + getWidth() + ", height: " + getHeight());
        cameraFilter = new CameraFilter(getContext());
        display = new SkinSmoothAltFilter(getContext());
        previewFilter = new PreviewFilter(getContext());

        smoothFilter = new SkinSmoothFilter(getContext());
        originalFilter = new OriginalFilter(getContext());
        beautyFilter = new BeautyFilter(getContext());
        // mopi is applied first with the old fuse, then fuse is set. The second updateSmoothing is
        // the one that carries both new values.
        if (initBeautyBean != null) {
            float mopi = initBeautyBean.getMopiValue();
            float meibai = initBeautyBean.getMeibaiValue();
            float fuse = initBeautyBean.getFuseValue();
            beautyFilter.mopi = mopi;
            beautyFilter.updateSmoothing(mopi, beautyFilter.fuse);
            beautyFilter.setWhitening(meibai);
            beautyFilter.fuse = fuse;
            beautyFilter.updateSmoothing(beautyFilter.mopi, fuse);
        }
        effectFilter = new FaceShapeFilter(getContext());

        // rotation for the SDK; not used yet
        MtRotation rotation;
        if (cameraProxy.cameraFacing == android.hardware.camera2.CameraCharacteristics.LENS_FACING_FRONT) {
            rotation = MtRotation.CLOCKWISE_270;
        } else {
            rotation = MtRotation.CLOCKWISE_90;
        }
        // The camera opens last, after every filter exists, using the view's current size.
        cameraProxy.openCamera(getWidth(), getHeight());
    }
}
