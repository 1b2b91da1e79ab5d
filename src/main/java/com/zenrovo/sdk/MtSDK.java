/*
 * Acts as a process-wide singleton front end to the MtNative library: it authorises the SDK,
 * builds resource URLs and local paths, sets up and tears down render pipelines, and passes effect
 * settings on to native setters. initSDK copies model resources, queues a licence fetch on the
 * ExecutorHolder pool and, on HTTP 200, hands the returned key to MtNative.authorizeSDK;
 * initSDKNative instead passes the licence straight to that native call on the calling thread.
 * Both paths write into the shared initInfo reporter, and the resource base URL lives in the
 * static AppUtils.extraText, which setResUrl also writes. One of the init methods has to run
 * before the path getters, because they read the context it stores. Pixel rendering pairs
 * initRenderPixels, which builds an offscreen pbuffer EGL context when the thread has none, with
 * destroyRenderPixels, which releases that context.
 */
package com.zenrovo.sdk;

import android.content.Context;
import android.opengl.GLUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.Gson;

import app.util.AppUtils;
import com.zenrovo.sdk.egl.EglState;
import com.zenrovo.sdk.net.ExecutorHolder;
import com.zenrovo.sdk.net.CertifiedFetcher;
import com.zenrovo.sdk.status.InitReporter;

import com.zenrovo.sdk.library.MtNative;
import com.zenrovo.sdk.model.MtBeautyStyle;
import com.zenrovo.sdk.model.MtEffectFilter;
import com.zenrovo.sdk.model.MtFunnyFilter;
import com.zenrovo.sdk.model.MtMagicFilter;
import com.zenrovo.sdk.model.MtPixelsFormat;
import com.zenrovo.sdk.model.MtRotation;
import com.zenrovo.sdk.model.MtToast;
import com.zenrovo.sdk.model.MtToneFilter;
import com.zenrovo.sdk.net.AuthResult;
import com.zenrovo.sdk.net.AuthResultData;

import java.io.File;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGL11;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Android-SDK面向编程对象
 *
 *            内有Init:授权验证接口
 */

@Keep
@SuppressWarnings("unused")
public class MtSDK
{
    private final String TAG = "BeautySDK";
    /**
     * Set only by initSDK or initSDKNative; until then it is null, and getContext and the four
     * local path getters pass that null on.
     */
    private Context       applicationContext;
    /**
     * A single reporter shared by both init paths, so each init call overwrites the toast and
     * status left by the previous one; initSDKNative returns this same object rather than a copy.
     */
    public  InitReporter  initInfo   = new InitReporter();
    /**
     * Holds the EGL objects of the offscreen context built by initRenderPixels;
     * destroyRenderPixels tears it down and sets it to null, and initRenderPixels recreates it
     * when it finds null.
     */
    private EglState      mtEGLPBuffer   = new EglState();

    //________________________________________________________________________________________________//

    /**
     * 初始化回调
     */
    @Keep
    public interface InitCallback
    {
        /**
         * Called from initSDK's response handler, after the request completes rather than before
         * initSDK returns, when initInfo.status ends as 1 or 2.
         */
        void onSuccess();

        /**
         * Called when the reported status is anything other than 1 or 2, or when the fetcher
         * signals that no response arrived.
         */
        void onFailure();
    }

    //                                                                                              //
    private volatile static MtSDK instance;

    /**
     * Private so that the only instance is the one get() creates.
     */
    private MtSDK() { }

    /**
     * Lazy double-checked singleton: the volatile field makes a fully built instance visible to
     * other threads, and the second null check inside the lock stops two racing callers from each
     * creating one.
     */
    @Keep
    public static MtSDK get() {
        // Fast path: once the instance exists, callers return without taking the class lock.
        if (instance == null) {
            synchronized (MtSDK.class) {
                if (instance == null) {
                    instance = new MtSDK();
                }
            }
        }
        return instance;
    }

    //________________________________________________________________________________________________//
    //                                SDK授权和资源绑定访问                                              //
    //________________________________________________________________________________________________//

    /**
     * SDK初始化（Context安卓上下文 - 授权码 - 回调）
     *
     * @param context 安卓上下文（单例Application就行）
     * @param license SDK授权码
     */
    @Keep
    public void initSDK(@NonNull Context context, @NonNull String license, @NonNull final InitCallback callback) {

        // Keeps the application-wide context rather than the one passed in, so the long-lived
        // singleton does not hold on to a shorter-lived component.
        applicationContext = context.getApplicationContext();

        // Runs on the calling thread before the fetch is queued, so the resources are in place
        // before the response handler can call authorizeSDK with the resource directory.
        AppUtils.copyModelResources(applicationContext);

        ExecutorHolder holder;
        // Reads the shared ExecutorHolder.instance under the same class lock that guards it, so
        // the whole init uses one consistent holder.
        synchronized (ExecutorHolder.class) {
            holder = ExecutorHolder.instance;
        }

        final ExecutorHolder.Callback2 callback2 = new ExecutorHolder.Callback2() {
            @Override
            public void onResponse(int code, String string) {

                // The body is parsed for every status code, not only 200, so the toast and
                // resource URL are taken from error responses as well.
                Gson gson = new Gson();

                AuthResult  autoResult = gson.fromJson(string, AuthResult.class);
                AuthResultData resultData  = autoResult.getData();

                //Toast存储
                initInfo.toast = resultData.getToast();

                //资源路径存储
                if (AppUtils.extraText.isEmpty()) {
                    // The server-supplied URL fills the base only when it is still empty, so a
                    // value set earlier through setResUrl is kept; a later setResUrl call still
                    // overwrites it.
                    AppUtils.extraText = resultData.getUrl();
                }

                // Only 200 runs the native authorisation, and its return value becomes the status.
                // 401, 403, 404 and 406 each map to a fixed negative status, and any other code
                // maps to 0. For example, a 500 reports 0, which is neither 1 nor 2, so the caller
                // gets onFailure.
                switch (code) {
                    case 200:
                        //授权是否成功
                        int result = MtNative.authorizeSDK(resultData.getKey(), applicationContext, AppUtils.getResourceDir(applicationContext));
                        // The success test below reads initInfo.status after this call, so the
                        // native result decides which callback runs.
                        initInfo.reportStatus(result);
                        break;
                    case 401:
                        initInfo.reportStatus(-4);
                        break;
                    case 403:
                        initInfo.reportStatus(-7);
                        break;
                    case 404:
                        initInfo.reportStatus(-1);
                        break;
                    case 406:
                        initInfo.reportStatus(-8);
                        break;
                    default:
                        initInfo.reportStatus(0);
                        break;
                }

                // 状态为1或2时视为授权成功
                if (initInfo.status == 1 || initInfo.status == 2) {
                    // Both outcomes are delivered on whatever thread invoked onResponse, not on
                    // the thread that called initSDK.
                    callback.onSuccess();
                }else{
                    callback.onFailure();
                }
            }

            // No answer from the licence server (network or TLS failure): not authorised.
            @Override
            public void onFailure() {
                // initInfo is left untouched on this path, so its toast and status keep whatever
                // values an earlier init wrote.
                callback.onFailure();
            }
        };

        // 发起请求
        String url = "https://sdk.vendor.example/v1/user/encrypt?license=" + license + "&version=" + MtNative.mtVersionCode();
        // The fetch runs on the holder's pool, so initSDK returns at once and the outcome arrives
        // only through callback2.
        holder.pool.execute(new CertifiedFetcher(holder, url, callback2));
    }

    /**
     * SDK初始化（授权码）
     *
     * @param context 安卓上下文（单例Application就行）
     * @param license SDK授权码
     */
    @Keep
    public InitReporter initSDKNative(@NonNull Context context, @NonNull String license) {

        // Synchronous variant: no network request is made, and the licence string itself is the
        // key given to the native authorisation.
        applicationContext = context.getApplicationContext();

        AppUtils.copyModelResources(applicationContext);

        //授权是否成功
        initInfo.toast = MtToast.NativeToast;
        // The toast is set to the fixed NativeToast before authorising, so it does not depend on
        // the native result.
        int result = MtNative.authorizeSDK(license, applicationContext, AppUtils.getResourceDir(applicationContext));
        initInfo.reportStatus(result);

        // The returned reporter is the shared initInfo, so a later initSDK or initSDKNative call
        // changes what this caller holds.
        return initInfo;
    }

    /**
     * Returns null until one of the init methods has run.
     */
    public Context getContext() {
        return applicationContext;
    }

    /**
     * 是否开启日志输出
     */
    @Keep
    public void enableLog(boolean enable) {
        // Writes a static flag in AppUtils, so the setting applies across the process and not only
        // to this instance.
        AppUtils.logEnabled = enable;
    }

    /**
     * 设置Res的url
     */
    @Keep
    public void setResUrl(String resUrl) {
        // Setting this before initSDK makes it take precedence, because the response handler fills
        // the base URL only when it is empty.
        AppUtils.extraText = resUrl;
    }

    /**
     * 获取Res的url
     */
    @Keep
    public String getResUrl() { return AppUtils.extraText; }

    /**
     * 返回Res地址下的 sticker/ 地址
     */
    @Keep
    public String getStickerUrl() {
        // Plain concatenation adds no separator, so the base must end in a slash; a base of "res/"
        // gives "res/sticker/", while "res" gives "ressticker/".
        return getResUrl()+"sticker/";
    }

    /**
     * 返回Res地址下的 atmosphere/ 地址
     */
    @Keep
    public String getAtmosphereUrl() {
        return getResUrl()+"atmosphere/";
    }

    /**
     * 返回Res地址下的 expression/ 地址
     */
    @Keep
    public String getExpressionUrl() {
        return getResUrl()+"expression/";
    }

    /**
     * 返回Res地址下的 mask/ 地址
     */
    @Keep
    public String getMaskUrl() {
        return getResUrl()+"mask/";
    }

    /**
     * 返回具体地址：/atmosphere
     */
    @Keep
    public String getAtmospherePath() {
        // Local paths join the resource directory and a folder name with the platform separator
        // and, unlike the URL getters, have no trailing separator.
        return AppUtils.getResourceDir(applicationContext) + File.separator + "atmosphere";
    }

    /**
     * 返回具体地址：/expression
     */
    @Keep
    public String getExpressionPath() {
        return AppUtils.getResourceDir(applicationContext) + File.separator + "expression";
    }

    /**
     * 返回具体地址：/mask
     */
    @Keep
    public String getMaskPath() {
        return AppUtils.getResourceDir(applicationContext) + File.separator + "mask";
    }

    /**
     * 返回具体地址：/sticker
     */
    @Keep
    public String getStickerPath() {
        return AppUtils.getResourceDir(applicationContext) + File.separator + "sticker";
    }

    //________________________________________________________________________________________________//
    //                                    渲染通道创建及销毁                                              //
    //________________________________________________________________________________________________//

    /**
     * 创建OpenGL ES 2D纹理渲染
     */
    @Keep
    public boolean initRenderTexture(int inputWidth,
                                     int inputHeight,
                                     MtRotation mtRotation,
                                     boolean flipHorizontal,
                                     int textureFlags)
    {
        // Converts the rotation enum to its int value and returns the native result; unlike
        // initRenderPixels, this method creates no EGL context of its own.
        return MtNative.initRenderTexture2D(
                inputWidth,
                inputHeight,
                mtRotation.getValue(),
                flipHorizontal,
                textureFlags
        );
    }

    /**
     * 创建OpenGL ES OES纹理渲染
     */
    @Keep
    public boolean initRenderTextureOES(int inputWidth,
                                        int inputHeight,
                                        MtRotation mtRotation,
                                        boolean flipHorizontal,
                                        int textureFlags)
    {
        return MtNative.initRenderTextureOES(
                inputWidth,
                inputHeight,
                mtRotation.getValue(),
                flipHorizontal,
                textureFlags
        );
    }

    /**
     * 销毁OpenGL纹理渲染
     */
    @Keep
    public void destroyRenderTexture() {
        // Pairs with initRenderTexture and touches no EGL state held by this class.
        MtNative.destroyRenderTexture2D();
    }

    /**
     * 销毁OpenGLOES纹理渲染
     */
    @Keep
    public void destroyRenderTextureOES() {
        // Pairs with initRenderTextureOES; the 2D and OES pipelines are destroyed by separate
        // calls.
        MtNative.destroyRenderTextureOES();
    }

    /**
     * Pixels渲染 byte 字节码解析模式
     * 当前线程没有EGL上下文时，先创建一个PBuffer离屏上下文
     */
    @Keep
    public boolean initRenderPixels(MtPixelsFormat format,
                                    int inputWidth,
                                    int inputHeight,
                                    MtRotation mtRotation,
                                    boolean flipHorizontal,
                                    int textureFlags) {

        // A pbuffer context is built only when the calling thread has no current EGL context;
        // otherwise the caller's context is used and mtEGLPBuffer is left as it is.
        if (((EGL10) EGLContext.getEGL()).eglGetCurrentContext() == EGL10.EGL_NO_CONTEXT) {
            // destroyRenderPixels sets the field to null, so a second init after a destroy needs a
            // new state object here.
            if (mtEGLPBuffer == null) {
                mtEGLPBuffer = new EglState();
            }
            EglState pBuffer = mtEGLPBuffer;
            pBuffer.egl = (EGL10) EGLContext.getEGL();
            // Each failed EGL step below throws a RuntimeException that carries the EGL error
            // string, so a failure partway leaves the earlier objects already stored in pBuffer.
            EGLDisplay display = pBuffer.egl.eglGetDisplay(EGL11.EGL_DEFAULT_DISPLAY);
            pBuffer.eglDisplay = display;
            if (display == EGL11.EGL_NO_DISPLAY) {
                throw new RuntimeException("eglGetDisplay failed : "
                        + GLUtils.getEGLErrorString(pBuffer.egl.eglGetError()));
            }
            // eglInitialize writes the major and minor EGL version into this two-element array.
            int[] version = new int[2];
            if (!pBuffer.egl.eglInitialize(display, version)) {
                throw new RuntimeException("eglInitialize failed : "
                        + GLUtils.getEGLErrorString(pBuffer.egl.eglGetError()));
            }
            int[] configCount = new int[1];
            // Only one matching config is requested, and configs[0] is then used for both the
            // context and the surface.
            EGLConfig[] configs = new EGLConfig[1];
            // ES2可渲染、PBuffer表面、RGBA各8位
            int[] configAttribs = {12352, 4, 12339, 1, 12321, 8, 12322, 8, 12323, 8, 12324, 8, 12344};
            if (!pBuffer.egl.eglChooseConfig(pBuffer.eglDisplay, configAttribs, configs, 1, configCount)) {
                throw new RuntimeException("eglChooseConfig failed : "
                        + GLUtils.getEGLErrorString(pBuffer.egl.eglGetError()));
            }
            // ES 2.0 上下文
            pBuffer.eglContext = pBuffer.egl.eglCreateContext(pBuffer.eglDisplay, configs[0], pBuffer.eglContext,
                    new int[]{12440, 2, 12344});
            // PBuffer宽高
            int[] surfaceAttribs = {12375, inputWidth, 12374, inputHeight, 12344};
            // The pbuffer is sized to the input frame dimensions, so a different frame size needs
            // a destroy and a new init.
            EGLSurface surface = pBuffer.egl.eglCreatePbufferSurface(pBuffer.eglDisplay, configs[0], surfaceAttribs);
            pBuffer.eglSurface = surface;
            if (surface == null || surface == EGL11.EGL_NO_SURFACE) {
                throw new RuntimeException("eglCreatePbufferSurface failed : "
                        + GLUtils.getEGLErrorString(pBuffer.egl.eglGetError()));
            }
            // EGL contexts are current per thread, so this context is current only on the thread
            // that called initRenderPixels.
            if (!pBuffer.egl.eglMakeCurrent(pBuffer.eglDisplay, surface, surface, pBuffer.eglContext)) {
                throw new RuntimeException("eglMakeCurrent failed : "
                        + GLUtils.getEGLErrorString(pBuffer.egl.eglGetError()));
            }
        }
        // The native init runs with either the caller's context or the pbuffer context current,
        // whichever the check above left in place.
        return MtNative.initRenderPixels(
                format.getValue(),
                inputWidth,
                inputHeight,
                mtRotation.getValue(),
                flipHorizontal,
                textureFlags
        );
    }

    /**
     * 销毁Pixels渲染及其PBuffer上下文
     */
    @Keep
    public void destroyRenderPixels() {
        // The native pipeline is released first, while its context is still current, and only then
        // is the EGL context torn down.
        MtNative.destroyRenderPixels();
        if (mtEGLPBuffer != null) {
            EglState pBuffer = mtEGLPBuffer;
            // A state whose EGL interface was never filled in has nothing to release, so only the
            // field is cleared.
            if (pBuffer.egl != null) {
                EGLSurface noSurface = EGL11.EGL_NO_SURFACE;
                // Detaches the context from the thread before destroying it, so no destroyed
                // context stays current.
                pBuffer.egl.eglMakeCurrent(pBuffer.eglDisplay, noSurface, noSurface, EGL11.EGL_NO_CONTEXT);
                pBuffer.egl.eglDestroyContext(pBuffer.eglDisplay, pBuffer.eglContext);
                pBuffer.egl.eglDestroySurface(pBuffer.eglDisplay, pBuffer.eglSurface);
                pBuffer.egl.eglTerminate(pBuffer.eglDisplay);
                // Resets the handles to the EGL no-object constants so that no stale handle
                // remains in the state.
                pBuffer.eglDisplay = EGL11.EGL_NO_DISPLAY;
                pBuffer.eglSurface = EGL11.EGL_NO_SURFACE;
                pBuffer.eglContext = EGL11.EGL_NO_CONTEXT;
            }
            // Clearing the field makes the next initRenderPixels build a completely new EGL state.
            mtEGLPBuffer = null;
        }
    }

    /**
     * 是否开启渲染
     */
    @Keep
    public void setRenderEnable(boolean enable) {
        // Forwards the flag straight to the native side; nothing is stored in this class.
        MtNative.setRenderEnable(enable);
    }

    /**
     * 视频流Pixels渲染
     */
    @Keep
    public void renderPixels(byte[] pixels) {
        // Pairs with initRenderPixels; unlike the texture calls, it returns nothing from the
        // native side.
        MtNative.renderPixels(pixels);
    }

    /**
     * 视频流OpenGL ES2D纹理渲染
     */
    @Keep
    public int renderTexture(int textureId) {
        // Returns the int result of the native 2D texture render for the given input texture id.
        return MtNative.renderTexture2D(textureId);
    }

    /**
     * 视频流OpenGL ES OES纹理渲染
     */
    @Keep
    public int renderTextureOES(int textureId) {
        // OES counterpart of renderTexture; it pairs with initRenderTextureOES, not with the 2D
        // pipeline.
        return MtNative.renderTextureOES(textureId);
    }

    //________________________________________________________________________________________________//
    //                                    美颜 [BeautyType]                                          //
    //________________________________________________________________________________________________//

    /**
     * Set - 美颜开关
     */
    @Keep
    public void setFaceBeautyEnable(boolean enable) { MtNative.setBeautyEnable(enable); }

    /**
     * Set - 美颜风格
     */
    @Keep
    public void setBeautyStyle(MtBeautyStyle type, int intValue) { MtNative.setBeautyStyle(type.getValue(), intValue); }

    /**
     * Set - 美颜滤镜
     */
    @Keep
    public void setBeautyFilterName(String filterUrl, int wipeLevel) { MtNative.setBeautyFilter(filterUrl, wipeLevel); }

    /**
     * Set - 滤镜种类
     */
    @Keep
    public void setMagicFilterType(MtMagicFilter type) { MtNative.setMagicFilter(type.getValue()); }

    /**
     * Set - 特效滤镜
     */
    @Keep
    public void setEffectFilterType(MtEffectFilter type, int wipeLevel)  { MtNative.setEffectFilter(type.getValue(), wipeLevel); }

    /**
     * Set - 搞怪滤镜
     */
    @Keep
    public void setFunnyFilterType(MtFunnyFilter type) { MtNative.setFunnyFilter(type.getValue()); }

    /**
     * Set - 色调滤镜
     */
    @Keep
    public void setToneFilterType(MtToneFilter type, int wipeLevel) { MtNative.setToneFilter(type.getValue(), wipeLevel); }

    /**
     * Set - 磨皮强度
     */
    @Keep
    public void setBlurrinessValue(int value) { MtNative.setSkinBlemishRemoval(value);

    }

    /**
     * Set - 美白强度
     */
    @Keep
    public void setWhitenessValue(int value) { MtNative.setSkinWhitening(value); }

    /**
     * Set - 嫩肤强度
     */
    @Keep
    public void setRosinessValue(int value) { MtNative.setSkinTenderness(value); }

    /**
     * Set - 亮肤强度
     */
    @Keep
    public void setBrightnessValue(int value) { MtNative.setSkinBrightness(value); }

    /**
     * Set - 清晰强度
     */
    @Keep
    public void setClearnessValue(int value) { MtNative.setSkinSharpness(value); }

    //________________________________________________________________________________________________//
    //                                    脸型调整 [FaceType]                                        //
    //________________________________________________________________________________________________//

    /**
     * Set - 脸型调整开关
     */
    @Keep
    public void setFaceShapeEnable(boolean enable) { MtNative.setFaceTrimEnable(enable); }

    /**
     * Set - 大眼强度
     */
    @Keep
    public void setEyeEnlargingValue(int value) { MtNative.setEyeMagnifying(value); }

    /**
     * Set - 眼距调整
     */
    @Keep
    public void setEyeSpacingTrimmingValue(int value) { MtNative.setEyeSpacing(value); }

    /**
     * Set - 眼角调整
     */
    @Keep
    public void setEyeCornerTrimmingValue(int value) { MtNative.setEyeCorners(value); }

    /**
     * Set - 眼角放大
     */
    @Keep
    public void setEyeCornerEnlargingValue(int value) { MtNative.setEyeCornerMagnifying(value); }

    /**
     * Set - 小脸强度
     */
    @Keep
    public void setFaceLesseningValue(int value) { MtNative.setFaceMinifying(value); }

    /**
     * Set - 额头调整
     */
    @Keep
    public void setForeheadTrimmingValue(int value) { MtNative.setForeheadTransforming(value); }


    /**
     * Set - 下巴调整
     */
    @Keep
    public void setChinTrimmingValue(int value) { MtNative.setJawTransforming(value); }

    /**
     * Set - 窄脸
     */
    @Keep
    public void setCheekNarrowingValue(int value) { MtNative.setFaceNarrowing(value); }

    /**
     * Set - 瘦下颌骨
     */
    @Keep
    public void setJawboneThinningValue(int value) { MtNative.setJawboneSlimming(value); }

    /**
     * Set - 瘦脸
     */
    @Keep
    public void setCheekThinningValue(int value) { MtNative.setChinSlimming(value); }

    /**
     * Set - 瘦颧骨
     */
    @Keep
    public void setCheekboneThinningValue(int value) { MtNative.setCheekboneSlimming(value); }

    /**
     * Set - 太阳穴
     */
    @Keep
    public void setTempleEnlargingValue(int value) { MtNative.setTempleMagnifying(value); }

    /**
     * Set - 瘦头
     */
    @Keep
    public void setHeadLesseningValue(int value) { MtNative.setHeadMinifying(value); }

    /**
     * Set - 双侧鼻翼缩小
     */
    @Keep
    public void setNoseThinningValue(int value) { MtNative.setNoseMinifying(value); }

    /**
     * Set - 鼻头缩小
     */
    @Keep
    public void setNoseApexLesseningValue(int value) { MtNative.setNoseApexMinifying(value); }

    /**
     * Set - 提鼻根
     */
    @Keep
    public void setNoseRootEnlargingValue(int value) { MtNative.setNoseRootMagnifying(value); }

    /**
     * Set - 长鼻
     */
    @Keep
    public void setNoseEnlargingValue(int value) { MtNative.setNoseElongating(value); }

    /**
     * Set - 嘴巴微笑放大
     */
    @Keep
    public void setMouthSmilingEnlargingValue(int value) { MtNative.setMouthSmiling(value); }

    /**
     * Set - 嘴型调整
     */
    @Keep
    public void setMouthTrimmingValue(int value) { MtNative.setMouthTransforming(value); }

    /**
     * Set - 人中调整
     */
    @Keep
    public void setPhiltrumTrimmingValue(int value) { MtNative.setPhiltrumTransforming(value); }

    //________________________________________________________________________________________________//
    //                                    表情包互动 [InterActionType]                                //
    //________________________________________________________________________________________________//

    /**
     * Set - 表情互动
     */
    @Keep
    public void setExpressionRecreationName(String expressionName) { MtNative.setInteraction(expressionName); }

    //________________________________________________________________________________________________//
    //                                    氛围贴支持 [SurroundType]                                   //
    //________________________________________________________________________________________________//


    /**
     * Set - 氛围贴
     */
    @Keep
    public void setAtmosphereItemName(String itemName) { MtNative.setGift(itemName); }

    //________________________________________________________________________________________________//
    //                                动态贴纸与Mask绑定处理单元 [DynamicType]                          //
    //________________________________________________________________________________________________//

    /**
     * Set - 动态贴纸
     */
    @Keep
    public void setDynamicStickerName(String stickerName) { MtNative.setSticker(stickerName); }

    /**
     * Set - 面具
     */
    @Keep
    public void setMaskName(String maskName) { MtNative.setMask(maskName); }

    /**
     * Set - 叠加水印
     */
    @Keep
    public void setWatermark(String watermarkText, int text_size, int text_color, int text_pos) {
        // The native call takes the text last, after size, colour and position, while this method
        // takes it first, so the arguments are reordered here.
        MtNative.setWatermark(text_size, text_color, text_pos, watermarkText);
    }

}
