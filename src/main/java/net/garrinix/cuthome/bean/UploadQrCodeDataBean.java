package net.garrinix.cuthome.bean;

/**
 * Ten strings overlapping QrCodeBean. user_id, douyin_uid, douyin_id, nickname, province, city,
 * industry and gender share names with it. qrcode stands where QrCodeBean has url, and card_pwd is
 * added. It carries no id, pin-to-top state, follow count or create_time. gender is a string with
 * no enforced values, and every field stays null until set.
 */
public class UploadQrCodeDataBean {

    private String user_id;
    private String douyin_uid;
    private String douyin_id;
    private String nickname;
    private String qrcode;
    private String province;
    private String city;
    private String industry;
    private String gender;
    /**
     * card_pwd is held as a plain String and returned unchanged by getCard_pwd.
     */
    private String card_pwd;

    /**
     * Gets the value of city.
     *
     * @return the value of city
     */
    public String getCity() {
        return city;
    }

    /**
     * Gets the value of card_pwd.
     *
     * @return the value of card_pwd
     */
    public String getCard_pwd() {
        return card_pwd;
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
     * Gets the value of gender.
     *
     * @return the value of gender
     */
    public String getGender() {
        return gender;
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
     * Gets the value of qrcode.
     *
     * @return the value of qrcode
     */
    public String getQrcode() {
        return qrcode;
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
     * Sets the card_pwd.
     *
     * @param card_pwd card_pwd
     */
    public void setCard_pwd(String card_pwd) {
        this.card_pwd = card_pwd;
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
     * Sets the gender.
     *
     * @param gender gender
     */
    public void setGender(String gender) {
        this.gender = gender;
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
     * Sets the qrcode.
     *
     * @param qrcode qrcode
     */
    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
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
