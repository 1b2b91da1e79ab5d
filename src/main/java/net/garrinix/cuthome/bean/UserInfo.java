package net.garrinix.cuthome.bean;

/**
 * The signed-in user: filled from the login and profile responses and stored as the one row of
 * USER_INFO (UserInfoDao), keyed by user_id.
 */
public class UserInfo {

    private String user_id;
    private String nickname;
    private String douyin_id;
    private String avatar;
    private String gender;
    private String country;
    private String province;
    private String city;
    private String mobile;
    private String intro;
    private String industry;
    private String token;

    public UserInfo(String user_id, String nickname, String douyin_id, String avatar, String gender,
            String country, String province, String city, String mobile, String intro, String industry,
            String token) {
        this.user_id = user_id;
        this.nickname = nickname;
        this.douyin_id = douyin_id;
        this.avatar = avatar;
        this.gender = gender;
        this.country = country;
        this.province = province;
        this.city = city;
        this.mobile = mobile;
        this.intro = intro;
        this.industry = industry;
        this.token = token;
    }

    public UserInfo() {
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDouyin_id() {
        return douyin_id;
    }

    public void setDouyin_id(String douyin_id) {
        this.douyin_id = douyin_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
