/*
 * Stand-in for libMtSDK.so, the native beauty renderer that com.zenrovo.sdk.library.MtNative
 * loads (System.loadLibrary("MtSDK")). The renderer itself can't be had, so this library:
 * - answers its own version (the stand-in's, not the renderer's);
 * - refuses every authorisation (authorizeSDK returns -1, "key refused"): the licence check
 *   stays in force and nothing reports success;
 * - sets up "render passes" that hand back the source texture, or leave the pixels, unchanged;
 * - keeps nothing the setters are given.
 * Built by the pom (maven-antrun, gcc + the JDK's JNI headers) into target/native/libMtSDK.so.
 */
#include <jni.h>

#define MTSDK_STANDIN_VERSION_CODE 1
#define MTSDK_STANDIN_VERSION_NAME "MtSDK stand-in 1.0"
#define AUTH_REFUSED (-1)

#define MT(type, name) JNIEXPORT type JNICALL Java_com_zenrovo_sdk_library_MtNative_##name

MT(jint, mtVersionCode)(JNIEnv *env, jclass cls)
{
    return MTSDK_STANDIN_VERSION_CODE;
}

MT(jstring, mtVersionName)(JNIEnv *env, jclass cls)
{
    return (*env)->NewStringUTF(env, MTSDK_STANDIN_VERSION_NAME);
}

MT(jint, authorizeSDK)(JNIEnv *env, jclass cls, jstring key, jobject context, jstring appid)
{
    /* no licence can be checked here: every key is refused */
    return AUTH_REFUSED;
}

MT(void, destroyRenderPixels)(JNIEnv *env, jclass cls)
{
}

MT(void, destroyRenderTextureOES)(JNIEnv *env, jclass cls)
{
}

MT(void, destroyRenderTexture2D)(JNIEnv *env, jclass cls)
{
}

MT(jboolean, initRenderTextureOES)(JNIEnv *env, jclass cls, jint imageWidth, jint imageHeight, jint rotation, jboolean mirror, jint flipAxis)
{
    return JNI_TRUE;
}

MT(jboolean, initRenderTexture2D)(JNIEnv *env, jclass cls, jint imageWidth, jint imageHeight, jint rotation, jboolean mirror, jint flipAxis)
{
    return JNI_TRUE;
}

MT(jboolean, initRenderPixels)(JNIEnv *env, jclass cls, jint imageWidth, jint imageHeight, jint imageFormat, jint rotation, jboolean mirror, jint flipAxis)
{
    return JNI_TRUE;
}

MT(jint, renderTextureOES)(JNIEnv *env, jclass cls, jint srcTexture)
{
    return srcTexture;
}

MT(jint, renderTexture2D)(JNIEnv *env, jclass cls, jint srcTexture)
{
    return srcTexture;
}

MT(void, renderPixels)(JNIEnv *env, jclass cls, jbyteArray pixels)
{
    /* the pixels are left as they came */
}

MT(void, setRenderEnable)(JNIEnv *env, jclass cls, jboolean enable)
{
}

MT(void, setBeautyEnable)(JNIEnv *env, jclass cls, jboolean enable)
{
}

MT(void, setBeautyStyle)(JNIEnv *env, jclass cls, jint style, jint intensity)
{
}

MT(void, setSkinWhitening)(JNIEnv *env, jclass cls, jint intensity)
{
}

MT(void, setSkinBrightness)(JNIEnv *env, jclass cls, jint intensity)
{
}

MT(void, setSkinTenderness)(JNIEnv *env, jclass cls, jint intensity)
{
}

MT(void, setSkinSharpness)(JNIEnv *env, jclass cls, jint intensity)
{
}

MT(void, setBeautyFilter)(JNIEnv *env, jclass cls, jstring sdcardPath, jint intensity)
{
}

MT(void, setToneFilter)(JNIEnv *env, jclass cls, jint intensity, jint color)
{
}

MT(void, setEffectFilter)(JNIEnv *env, jclass cls, jint color, jint intensity)
{
}

MT(void, setFaceTrimEnable)(JNIEnv *env, jclass cls, jboolean enable)
{
}

MT(void, setSkinBlemishRemoval)(JNIEnv *env, jclass cls, jint intensity)
{
}

MT(void, setHeadMinifying)(JNIEnv *env, jclass cls, jint intensity)
{
}

MT(void, setFaceMinifying)(JNIEnv *env, jclass cls, jint intensity)
{
}

MT(void, setMouthSmiling)(JNIEnv *env, jclass cls, jint intensity)
{
}

MT(void, setPhiltrumTransforming)(JNIEnv *env, jclass cls, jint intensity)
{
}

MT(void, setEyeCorners)(JNIEnv *env, jclass cls, jint intensity)
{
}

MT(void, setCheekboneSlimming)(JNIEnv *env, jclass cls, jint intensity)
{
}

MT(void, setFaceNarrowing)(JNIEnv *env, jclass cls, jint intensity)
{
}

MT(void, setEyeMagnifying)(JNIEnv *env, jclass cls, jint intensity)
{
}

MT(void, setEyeSpacing)(JNIEnv *env, jclass cls, jint intensity)
{
}

MT(void, setTempleMagnifying)(JNIEnv *env, jclass cls, jint intensity)
{
}

MT(void, setEyeCornerMagnifying)(JNIEnv *env, jclass cls, jint intensity)
{
}

MT(void, setNoseRootMagnifying)(JNIEnv *env, jclass cls, jint intensity)
{
}

MT(void, setNoseApexMinifying)(JNIEnv *env, jclass cls, jint intensity)
{
}

MT(void, setNoseElongating)(JNIEnv *env, jclass cls, jint intensity)
{
}

MT(void, setMouthTransforming)(JNIEnv *env, jclass cls, jint intensity)
{
}

MT(void, setForeheadTransforming)(JNIEnv *env, jclass cls, jint intensity)
{
}

MT(void, setNoseMinifying)(JNIEnv *env, jclass cls, jint intensity)
{
}

MT(void, setChinSlimming)(JNIEnv *env, jclass cls, jint intensity)
{
}

MT(void, setJawboneSlimming)(JNIEnv *env, jclass cls, jint intensity)
{
}

MT(void, setJawTransforming)(JNIEnv *env, jclass cls, jint intensity)
{
}

MT(void, setSticker)(JNIEnv *env, jclass cls, jstring sdcardPath)
{
}

MT(void, setGift)(JNIEnv *env, jclass cls, jstring sdcardPath)
{
}

MT(void, setMask)(JNIEnv *env, jclass cls, jstring sdcardPath)
{
}

MT(void, setInteraction)(JNIEnv *env, jclass cls, jstring sdcardPath)
{
}

MT(void, setMagicFilter)(JNIEnv *env, jclass cls, jint index)
{
}

MT(void, setFunnyFilter)(JNIEnv *env, jclass cls, jint index)
{
}

MT(void, setWatermark)(JNIEnv *env, jclass cls, jint krawWidth, jint krawHeight, jint posKnd, jstring sdcardPath)
{
}
