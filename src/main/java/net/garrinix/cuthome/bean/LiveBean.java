package net.garrinix.cuthome.bean;

import java.io.Serializable;

/**
 * Plain holder for one live entry, including a second party's name, fans count and avatar in the
 * other_ fields. It implements Serializable and declares no serialVersionUID, so the default one
 * is computed from the class shape. That value changes whenever fields or members change, and
 * copies serialized before such a change will not read back. All fields are String, int or long,
 * so the whole object serializes with no extra handling.
 */
public class LiveBean implements Serializable {

    private int id;
    private String img;
    private String title;
    private String nickname;
    private String url;
    private int is_top;
    private String category;
    /**
     * begin_time and end_time are kept as raw strings. No parsing or ordering check happens here,
     * so an end before the begin is stored as given.
     */
    private String begin_time;
    private String end_time;
    /**
     * status and zhibo_status are two separate strings; setting one never updates the other.
     */
    private String status;
    private String user_id;
    private String douyin_id;
    private String douyin_name;
    private String avatar;
    /**
     * fans_num and other_fans_num are strings, unlike the int counts in KuaiUserInfoBean. Any
     * arithmetic or sorting on them needs a parse that can fail on non-numeric text.
     */
    private String fans_num;
    private String head_img;
    /**
     * is_top is an int and is_top_expires_in a long, and both read 0 when absent. Nothing here
     * ties them together, so a nonzero is_top with a zero expiry can be stored.
     */
    private long is_top_expires_in;
    private String other_douyin_name;
    private String other_fans_num;
    private String other_avatar;
    private String zhibo_status;
    /**
     * roomId is the only camel-case field here; its accessors are getRoomId/setRoomId, unlike the
     * underscore names around it.
     */
    private String roomId;

    /**
     * Gets the value of avatar.
     *
     * @return the value of avatar
     */
    public String getAvatar() {
        return avatar;
    }

    /**
     * Gets the value of begin_time.
     *
     * @return the value of begin_time
     */
    public String getBegin_time() {
        return begin_time;
    }

    /**
     * Gets the value of category.
     *
     * @return the value of category
     */
    public String getCategory() {
        return category;
    }

    /**
     * Gets the value of douyin_id.
     *
     * @return the value of douyin_id
     */
    public String getDouyin_id() {
        return douyin_id;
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
     * Gets the value of end_time.
     *
     * @return the value of end_time
     */
    public String getEnd_time() {
        return end_time;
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
     * Gets the value of head_img.
     *
     * @return the value of head_img
     */
    public String getHead_img() {
        return head_img;
    }

    /**
     * Gets the value of id.
     *
     * @return the value of id
     */
    public int getId() {
        return id;
    }

    /**
     * Gets the value of img.
     *
     * @return the value of img
     */
    public String getImg() {
        return img;
    }

    /**
     * Gets the value of is_top.
     *
     * @return the value of is_top
     */
    public int getIs_top() {
        return is_top;
    }

    /**
     * Gets the value of is_top_expires_in.
     *
     * @return the value of is_top_expires_in
     */
    public long getIs_top_expires_in() {
        return is_top_expires_in;
    }

    /**
     * Gets the value of nickname.
     *
     * @return the value of nickname
     */
    public String getNickname() {
        return nickname;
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
     * Gets the value of roomId.
     *
     * @return the value of roomId
     */
    public String getRoomId() {
        return roomId;
    }

    /**
     * Gets the value of status.
     *
     * @return the value of status
     */
    public String getStatus() {
        return status;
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
     * Gets the value of zhibo_status.
     *
     * @return the value of zhibo_status
     */
    public String getZhibo_status() {
        return zhibo_status;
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
     * Sets the begin_time.
     *
     * @param begin_time begin_time
     */
    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    /**
     * Sets the category.
     *
     * @param category category
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Sets the douyin_id.
     *
     * @param douyin_id douyin_id
     */
    public void setDouyin_id(String douyin_id) {
        this.douyin_id = douyin_id;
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
     * Sets the end_time.
     *
     * @param end_time end_time
     */
    public void setEnd_time(String end_time) {
        this.end_time = end_time;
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
     * Sets the head_img.
     *
     * @param head_img head_img
     */
    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    /**
     * Sets the id.
     *
     * @param id id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Sets the img.
     *
     * @param img img
     */
    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Sets the is_top.
     *
     * @param is_top is_top
     */
    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    /**
     * Sets the is_top_expires_in.
     *
     * @param is_top_expires_in is_top_expires_in
     */
    public void setIs_top_expires_in(long is_top_expires_in) {
        this.is_top_expires_in = is_top_expires_in;
    }

    /**
     * Sets the nickname.
     *
     * @param nickname nickname
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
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
     * Sets the roomId.
     *
     * @param roomId roomId
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Sets the status.
     *
     * @param status status
     */
    public void setStatus(String status) {
        this.status = status;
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

    /**
     * Sets the zhibo_status.
     *
     * @param zhibo_status zhibo_status
     */
    public void setZhibo_status(String zhibo_status) {
        this.zhibo_status = zhibo_status;
    }

}
