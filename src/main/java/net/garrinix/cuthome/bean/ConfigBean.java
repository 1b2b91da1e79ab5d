/*
 * Holds a set of configuration values as plain strings, plus a nested AdsBean for ad settings. The
 * field names keep their underscores, so each getter and setter mirrors its field name, for
 * example getDouyin_uid for douyin_uid. No field is validated or given a default, so every value,
 * including ads, is null until set. The three card_*_bg strings are separate fields with no shared
 * logic between them.
 */
package net.garrinix.cuthome.bean;

public class ConfigBean {
    /**
     * Stored as given; this class does not check that it is a usable URL.
     */
    private String host;
    private String douyin_number;
    private String douyin_uid;
    private String douyin_topic;
    private String reminder_friend;
    private String signin_type;
    private String camera_disclaimer;
    private String webLiveJs;
    private String dy_profile_pre;
    private String dy_live_pre;
    private String ui_version;

    private String card_a_bg;
    private String card_t_bg;
    private String card_z_bg;

    /**
     * The nested ad settings object may be null, so readers must check it before calling its
     * getters.
     */
    private AdsBean ads;

    public AdsBean getAds() {
        return ads;
    }

    public String getCamera_disclaimer() {
        return camera_disclaimer;
    }

    public String getCard_a_bg() {
        return card_a_bg;
    }

    public String getCard_t_bg() {
        return card_t_bg;
    }

    public String getCard_z_bg() {
        return card_z_bg;
    }

    public String getDouyin_number() {
        return douyin_number;
    }

    public String getDouyin_topic() {
        return douyin_topic;
    }

    public String getDouyin_uid() {
        return douyin_uid;
    }

    public String getDy_live_pre() {
        return dy_live_pre;
    }

    public String getDy_profile_pre() {
        return dy_profile_pre;
    }

    public String getHost() {
        return host;
    }

    public String getReminder_friend() {
        return reminder_friend;
    }

    /**
     * Returns the shopUrl field declared near the end of the class; field order does not matter in
     * Java.
     */
    public String getShopUrl() {
        return shopUrl;
    }

    public String getSignin_type() {
        return signin_type;
    }

    public String getUi_version() {
        return ui_version;
    }

    public String getWebLiveJs() {
        return webLiveJs;
    }

    public void setAds(AdsBean ads) {
        this.ads = ads;
    }

    public void setCamera_disclaimer(String camera_disclaimer) {
        this.camera_disclaimer = camera_disclaimer;
    }

    public void setCard_a_bg(String card_a_bg) {
        this.card_a_bg = card_a_bg;
    }

    public void setCard_t_bg(String card_t_bg) {
        this.card_t_bg = card_t_bg;
    }

    public void setCard_z_bg(String card_z_bg) {
        this.card_z_bg = card_z_bg;
    }

    public void setDouyin_number(String douyin_number) {
        this.douyin_number = douyin_number;
    }

    public void setDouyin_topic(String douyin_topic) {
        this.douyin_topic = douyin_topic;
    }

    public void setDouyin_uid(String douyin_uid) {
        this.douyin_uid = douyin_uid;
    }

    public void setDy_live_pre(String dy_live_pre) {
        this.dy_live_pre = dy_live_pre;
    }

    public void setDy_profile_pre(String dy_profile_pre) {
        this.dy_profile_pre = dy_profile_pre;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setReminder_friend(String reminder_friend) {
        this.reminder_friend = reminder_friend;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public void setSignin_type(String signin_type) {
        this.signin_type = signin_type;
    }

    public void setUi_version(String ui_version) {
        this.ui_version = ui_version;
    }

    public void setWebLiveJs(String webLiveJs) {
        this.webLiveJs = webLiveJs;
    }

    /**
     * Declared after the accessors but used by getShopUrl and setShopUrl above like any other
     * field.
     */
    private String shopUrl;

    /**
     * Static nested ad settings with the same appid and splashId fields as AdAlliance plus a
     * custom string; it needs no outer ConfigBean instance.
     */
    public static class AdsBean {
        private String appid;
        private String splashId;
        private String custom;

        public String getAppid() {
            return appid;
        }

        public String getCustom() {
            return custom;
        }

        public String getSplashId() {
            return splashId;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setCustom(String custom) {
            this.custom = custom;
        }

        public void setSplashId(String splashId) {
            this.splashId = splashId;
        }
    }
}
