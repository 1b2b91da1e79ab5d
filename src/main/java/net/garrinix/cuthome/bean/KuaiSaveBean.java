package net.garrinix.cuthome.bean;

/**
 * Plain holder for saved push settings: resolution type, push mode, stream name, open id, title,
 * cover path, user name, and the noise and shop flags. A new instance starts with push mode on,
 * noise mode off, shop mode off and resolutionType 0. Nothing here checks values, so any int is
 * accepted as the resolution type.
 */
public class KuaiSaveBean {

    /**
     * 分辨率
     */
    private int resolutionType;

    /**
     * 流模式
     */
    private boolean isPushMode = true;

    /**
     * 流名称
     */
    private String liveStreamName;

    /**
     * openId and userName have no defaults and stay null until set.
     */
    private String openId;

    /**
     * 直播标题
     */
    private String pushTitle;

    /**
     * 直播背景--图片
     */
    private String coverPath;

    private String userName;

    /**
     * 是否降噪
     */
    private boolean isNoiseMode = false;

    /**
     * 是否商品化
     */
    private boolean isShopMode;

    /**
     * Gets the value of coverPath.
     *
     * @return the value of coverPath
     */
    public String getCoverPath() {
        return coverPath;
    }

    /**
     * Gets the value of liveStreamName.
     *
     * @return the value of liveStreamName
     */
    public String getLiveStreamName() {
        return liveStreamName;
    }

    /**
     * Gets the value of openId.
     *
     * @return the value of openId
     */
    public String getOpenId() {
        return openId;
    }

    /**
     * Gets the value of pushTitle.
     *
     * @return the value of pushTitle
     */
    public String getPushTitle() {
        return pushTitle;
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
     * Gets the value of userName.
     *
     * @return the value of userName
     */
    public String getUserName() {
        return userName;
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
     * Gets the value of isShopMode.
     *
     * @return the value of isShopMode
     */
    public boolean isShopMode() {
        return isShopMode;
    }

    /**
     * Sets the coverPath.
     *
     * @param coverPath coverPath
     */
    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    /**
     * Sets the liveStreamName.
     *
     * @param liveStreamName liveStreamName
     */
    public void setLiveStreamName(String liveStreamName) {
        this.liveStreamName = liveStreamName;
    }

    /**
     * Sets the isNoiseMode.
     *
     * @param isNoiseMode isNoiseMode
     */
    public void setNoiseMode(boolean isNoiseMode) {
        // The field keeps its is prefix while this setter and isNoiseMode() drop it. Code that
        // maps by accessor sees noiseMode, and code that maps by field sees isNoiseMode. The same
        // split applies to push and shop mode.
        this.isNoiseMode = isNoiseMode;
    }

    /**
     * Sets the openId.
     *
     * @param openId openId
     */
    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * Sets the isPushMode.
     *
     * @param isPushMode isPushMode
     */
    public void setPushMode(boolean isPushMode) {
        this.isPushMode = isPushMode;
    }

    /**
     * Sets the pushTitle.
     *
     * @param pushTitle pushTitle
     */
    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    /**
     * Sets the resolutionType.
     *
     * @param resolutionType resolutionType
     */
    public void setResolutionType(int resolutionType) {
        this.resolutionType = resolutionType;
    }

    /**
     * Sets the shopMode.
     *
     * @param isShopMode isShopMode
     */
    public void setShopMode(boolean isShopMode) {
        this.isShopMode = isShopMode;
    }

    /**
     * Sets the userName.
     *
     * @param userName userName
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
