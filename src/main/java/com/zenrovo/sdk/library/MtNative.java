/*
 * Declares the Java side of the native "MtSDK" library as static JNI entry points, grouped into
 * setup, three render paths, beauty, filter, face-shape and effect settings. The library is loaded
 * once, when the class is first used, and a flag in AppUtils is shared so the load happens only
 * while that flag is false. InitReporter calls into this class for the version name, so reporting
 * any status loads the library first.
 */
package com.zenrovo.sdk.library;

import android.content.Context;

import androidx.annotation.Keep;

import app.util.AppUtils;

/**
 * Keeps the class and its native method names from being removed or renamed when the app is
 * shrunk, because JNI binds these methods by their exact names.
 */
@Keep
public class MtNative {

    static {

        // The flag is set only after loadLibrary returns, so a failed load leaves it false and
        // throws out of class initialization.
        if (!AppUtils.sdkReady) {
            System.loadLibrary("MtSDK");
            AppUtils.sdkReady = true;
        }

    }

    // 获取动态库版本信息


    public static native int mtVersionCode();

    /**
     * InitReporter puts this string into the prefix of every status log line.
     */
    public static native String mtVersionName();

    // 初始化与销毁

    public static native int authorizeSDK(String key, Context context, String appid);


    /**
     * There are three render paths, for pixels, OES textures and 2D textures, and each one has its
     * own init, render and destroy entry points.
     */
    public static native void destroyRenderPixels();

    public static native void destroyRenderTextureOES();

    public static native void destroyRenderTexture2D();

    // 渲染

    public static native boolean initRenderTextureOES(int imageWidth, int imageHeight, int rotation, boolean mirror, int flipAxis);

    /**
     * Takes the same arguments as initRenderTextureOES: image size, rotation, a mirror switch and
     * a flip axis.
     */
    public static native boolean initRenderTexture2D(int imageWidth, int imageHeight, int rotation, boolean mirror, int flipAxis);

    /**
     * The pixel path is the only one of the three that also takes an image format.
     */
    public static native boolean initRenderPixels(int imageWidth, int imageHeight, int imageFormat, int rotation, boolean mirror, int flipAxis);


    /**
     * Takes a source texture id and returns an int from the native side.
     */
    public static native int renderTextureOES(int srcTexture);

    public static native int renderTexture2D(int srcTexture);

    /**
     * Takes the frame as a raw byte array rather than a texture id.
     */
    public static native void renderPixels(byte[] pixels);

    // 渲染设置

    public static native void setRenderEnable(boolean enable);

    // 美颜

    public static native void setBeautyEnable(boolean enable);

    /**
     * Unlike the single-value setters below, this one takes a style as well as an intensity.
     */
    public static native void setBeautyStyle(int style, int intensity);

    public static native void setSkinWhitening(int intensity);

    public static native void setSkinBrightness(int intensity);

    public static native void setSkinTenderness(int intensity);

    public static native void setSkinSharpness(int intensity);

    // 滤镜

    public static native void setBeautyFilter(String sdcardPath, int intensity);

    public static native void setToneFilter(int intensity, int color);

    public static native void setEffectFilter(int color, int intensity);

    // 美型

    public static native void setFaceTrimEnable(boolean enable);

    /**
     * Each face-shape setter takes one int intensity and returns nothing.
     */
    public static native void setSkinBlemishRemoval(int intensity);    //祛斑祛痘

    public static native void setHeadMinifying(int intensity);     //头部缩小

    public static native void setFaceMinifying(int intensity);     //脸部缩小

    public static native void setMouthSmiling(int intensity);    //嘴巴微笑

    public static native void setPhiltrumTransforming(int intensity);   //人中变换

    public static native void setEyeCorners(int intensity);    //眼角

    public static native void setCheekboneSlimming(int intensity);    //颧骨

    public static native void setFaceNarrowing(int intensity);   //脸部变窄

    public static native void setEyeMagnifying(int intensity);    //眼睛放大

    public static native void setEyeSpacing(int intensity);  //眼距

    public static native void setTempleMagnifying(int intensity);    //太阳穴

    public static native void setEyeCornerMagnifying(int intensity);        //眼角放大

    public static native void setNoseRootMagnifying(int intensity);  //鼻根

    public static native void setNoseApexMinifying(int intensity);  //鼻尖

    public static native void setNoseElongating(int intensity);   //鼻子拉长

    public static native void setMouthTransforming(int intensity);   //嘴巴变换

    public static native void setForeheadTransforming(int intensity);  //额头变换

    public static native void setNoseMinifying(int intensity);   //鼻子缩小

    public static native void setChinSlimming(int intensity);   //下巴细长

    public static native void setJawboneSlimming(int intensity);   //下颚骨

    public static native void setJawTransforming(int intensity);  //下颚角

    // 特效


    public static native void setSticker(String sdcardPath);

    public static native void setGift(String sdcardPath);

    public static native void setMask(String sdcardPath);

    public static native void setInteraction(String sdcardPath);

    public static native void setMagicFilter(int index);

    public static native void setFunnyFilter(int index);

    /**
     * Takes two sizes, a position value and a file path, and passes them to the native side as
     * they are.
     */
    public static native void setWatermark(int krawWidth, int krawHeight, int posKnd, String sdcardPath);

}
