package net.garrinix.cuthome.bean;

import java.io.Serializable;

/**
 * Plain holder for one QR code entry: owner ids, location, industry, gender, pin-to-top state and
 * follow count. It implements Serializable with no serialVersionUID, so the computed default
 * changes with any field or member change. Older serialized copies then stop reading back.
 */
public class QrCodeBean implements Serializable {

    private int id;
    private String user_id;
    /**
     * douyin_uid and douyin_id are separate strings; neither is derived from the other here.
     */
    private String douyin_uid;
    private String douyin_id;
    private String nickname;
    private String url;
    private String province;
    private String city;
    private String industry;
    private String gender;
    /**
     * is_top_expires_in and is_top read 0 when absent, and nothing here keeps them consistent.
     */
    private long is_top_expires_in;
    private int is_top;
    /**
     * create_time is a raw string with no format check.
     */
    private String create_time;
    /**
     * follow_count is an int, while LiveBean keeps its fan count as a String.
     */
    private int follow_count;

    /**
     * isSelected is the only camel-case field. It starts false on each new instance and, as a
     * non-transient field, is part of the serialized form, so a selection travels with a
     * serialized copy. Its setter drops the is prefix (setSelected).
     */
    private boolean isSelected;

    /**
     * Gets the value of city.
     *
     * @return the value of city
     */
    public String getCity() {
        return city;
    }

    /**
     * Gets the value of create_time.
     *
     * @return the value of create_time
     */
    public String getCreate_time() {
        return create_time;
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
     * Gets the value of douyin_uid.
     *
     * @return the value of douyin_uid
     */
    public String getDouyin_uid() {
        return douyin_uid;
    }

    /**
     * Gets the value of follow_count.
     *
     * @return the value of follow_count
     */
    public int getFollow_count() {
        return follow_count;
    }

    /**
     * Gets the value of gender.
     *
     * @return the value of gender
     */
    public String getGender() {
        return gender;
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
     * Gets the value of industry.
     *
     * @return the value of industry
     */
    public String getIndustry() {
        return industry;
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
     * Gets the value of province.
     *
     * @return the value of province
     */
    public String getProvince() {
        return province;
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
     * Gets the value of isSelected.
     *
     * @return the value of isSelected
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Sets the city.
     *
     * @param city city
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Sets the create_time.
     *
     * @param create_time create_time
     */
    public void setCreate_time(String create_time) {
        this.create_time = create_time;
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
     * Sets the douyin_uid.
     *
     * @param douyin_uid douyin_uid
     */
    public void setDouyin_uid(String douyin_uid) {
        this.douyin_uid = douyin_uid;
    }

    /**
     * Sets the follow_count.
     *
     * @param follow_count follow_count
     */
    public void setFollow_count(int follow_count) {
        this.follow_count = follow_count;
    }

    /**
     * Sets the gender.
     *
     * @param gender gender
     */
    public void setGender(String gender) {
        this.gender = gender;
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
     * Sets the industry.
     *
     * @param industry industry
     */
    public void setIndustry(String industry) {
        this.industry = industry;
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
     * Sets the province.
     *
     * @param province province
     */
    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * Sets the isSelected.
     *
     * @param selected selected
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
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
