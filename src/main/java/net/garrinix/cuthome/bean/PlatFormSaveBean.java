package net.garrinix.cuthome.bean;

import net.garrinix.cuthome.push.bean.PushPlatformEnum;

/**
 * Per-platform push settings: platform type, resolution type, push URL and secret, plus push and
 * noise flags. The flags share KuaiSaveBean's defaults (push on, noise off). Unlike PlatFormBean,
 * it is not Serializable. platomType is null until set, and a switch on a null enum throws
 * NullPointerException. The secret is held as a plain String, and no field is validated here.
 */
public class PlatFormSaveBean {

    /**
     * 平台类型
     */
    private PushPlatformEnum platomType;

    /**
     * 分辨率
     */
    private int resolutionType;

    /**
     * 推流地址
     */
    private String pushUrl;

    /**
     * 推流秘钥
     */
    private String pushSecret;

    /**
     * 推流模式
     */
    private boolean isPushMode = true;

    /**
     * 降噪模式
     */
    private boolean isNoiseMode = false;

    /**
     * Gets the value of platomType.
     *
     * @return the value of platomType
     */
    public PushPlatformEnum getPlatomType() {
        return platomType;
    }

    /**
     * Gets the value of pushSecret.
     *
     * @return the value of pushSecret
     */
    public String getPushSecret() {
        return pushSecret;
    }

    /**
     * Gets the value of pushUrl.
     *
     * @return the value of pushUrl
     */
    public String getPushUrl() {
        return pushUrl;
    }

    /**
     * Gets the value of resolutionType.
     *
     * @return the value of resolutionType
     */
    public int getResolutionType() {
        return resolutionType;
    }

    /**
     * Gets the value of isNoiseMode.
     *
     * @return the value of isNoiseMode
     */
    public boolean isNoiseMode() {
        return isNoiseMode;
    }

    /**
     * Gets the value of isPushMode.
     *
     * @return the value of isPushMode
     */
    public boolean isPushMode() {
        return isPushMode;
    }

    /**
     * Sets the isNoiseMode.
     *
     * @param noiseMode noiseMode
     */
    public void setNoiseMode(boolean noiseMode) {
        isNoiseMode = noiseMode;
    }

    /**
     * Sets the platomType.
     *
     * @param platomType platomType
     */
    public void setPlatomType(PushPlatformEnum platomType) {
        this.platomType = platomType;
    }

    /**
     * Sets the isPushMode.
     *
     * @param pushMode pushMode
     */
    public void setPushMode(boolean pushMode) {
        isPushMode = pushMode;
    }

    /**
     * Sets the pushSecret.
     *
     * @param pushSecret pushSecret
     */
    public void setPushSecret(String pushSecret) {
        this.pushSecret = pushSecret;
    }

    /**
     * Sets the pushUrl.
     *
     * @param pushUrl pushUrl
     */
    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    /**
     * Sets the resolutionType.
     *
     * @param resolutionType resolutionType
     */
    public void setResolutionType(int resolutionType) {
        this.resolutionType = resolutionType;
    }

}
