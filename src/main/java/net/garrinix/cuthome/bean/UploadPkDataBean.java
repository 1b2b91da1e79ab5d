package net.garrinix.cuthome.bean;

/**
 * Nine strings matching the LiveBean fields of the same names. They are the own avatar,
 * douyin_name and fans_num, their other_ counterparts, and url, title and user_id. Own and other_
 * fields are set separately; nothing pairs or validates them. fans_num values are strings, so a
 * count is carried as text exactly as set.
 */
public class UploadPkDataBean {

    private String avatar;
    private String douyin_name;
    private String fans_num;
    /**
     * Each other_ field mirrors the unprefixed field of the same name above it. Adding a field to
     * one side without the other leaves the pair unbalanced.
     */
    private String other_avatar;
    private String other_douyin_name;
    private String other_fans_num;
    private String url;
    private String title;
    private String user_id;

    /**
     * Gets the value of avatar.
     *
     * @return the value of avatar
     */
    public String getAvatar() {
        return avatar;
    }

    /**
     * Gets the value of douyin_name.
     *
     * @return the value of douyin_name
     */
    public String getDouyin_name() {
        return douyin_name;
    }

    /**
     * Gets the value of fans_num.
     *
     * @return the value of fans_num
     */
    public String getFans_num() {
        return fans_num;
    }

    /**
     * Gets the value of other_avatar.
     *
     * @return the value of other_avatar
     */
    public String getOther_avatar() {
        return other_avatar;
    }

    /**
     * Gets the value of other_douyin_name.
     *
     * @return the value of other_douyin_name
     */
    public String getOther_douyin_name() {
        return other_douyin_name;
    }

    /**
     * Gets the value of other_fans_num.
     *
     * @return the value of other_fans_num
     */
    public String getOther_fans_num() {
        return other_fans_num;
    }

    /**
     * Gets the value of title.
     *
     * @return the value of title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Gets the value of url.
     *
     * @return the value of url
     */
    public String getUrl() {
        return url;
    }

    /**
     * Gets the value of user_id.
     *
     * @return the value of user_id
     */
    public String getUser_id() {
        return user_id;
    }

    /**
     * Sets the avatar.
     *
     * @param avatar avatar
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Sets the douyin_name.
     *
     * @param douyin_name douyin_name
     */
    public void setDouyin_name(String douyin_name) {
        this.douyin_name = douyin_name;
    }

    /**
     * Sets the fans_num.
     *
     * @param fans_num fans_num
     */
    public void setFans_num(String fans_num) {
        this.fans_num = fans_num;
    }

    /**
     * Sets the other_avatar.
     *
     * @param other_avatar other_avatar
     */
    public void setOther_avatar(String other_avatar) {
        this.other_avatar = other_avatar;
    }

    /**
     * Sets the other_douyin_name.
     *
     * @param other_douyin_name other_douyin_name
     */
    public void setOther_douyin_name(String other_douyin_name) {
        this.other_douyin_name = other_douyin_name;
    }

    /**
     * Sets the other_fans_num.
     *
     * @param other_fans_num other_fans_num
     */
    public void setOther_fans_num(String other_fans_num) {
        this.other_fans_num = other_fans_num;
    }

    /**
     * Sets the title.
     *
     * @param title title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets the url.
     *
     * @param url url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Sets the user_id.
     *
     * @param user_id user_id
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

}
