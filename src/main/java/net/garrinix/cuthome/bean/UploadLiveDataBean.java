package net.garrinix.cuthome.bean;

/**
 * Eleven strings: ten share names with LiveBean fields (user_id, douyin_id, nickname, category,
 * title, begin_time, end_time, url, img, head_img), plus card_pwd. There are no id, status or fan
 * fields. Every field stays null until set, and no method validates or formats them. begin_time
 * and end_time are stored as given, with no check that one precedes the other.
 */
public class UploadLiveDataBean {

    private String user_id;
    private String douyin_id;
    private String nickname;
    private String category;
    private String title;
    private String begin_time;
    private String end_time;
    private String url;
    /**
     * card_pwd is a plain String held in memory and returned unchanged by getCard_pwd.
     */
    private String card_pwd;
    private String img;
    private String head_img;

    /**
     * Gets the value of begin_time.
     *
     * @return the value of begin_time
     */
    public String getBegin_time() {
        return begin_time;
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
     * Gets the value of end_time.
     *
     * @return the value of end_time
     */
    public String getEnd_time() {
        return end_time;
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
     * Gets the value of img.
     *
     * @return the value of img
     */
    public String getImg() {
        return img;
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
     * Sets the begin_time.
     *
     * @param begin_time begin_time
     */
    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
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
     * Sets the end_time.
     *
     * @param end_time end_time
     */
    public void setEnd_time(String end_time) {
        this.end_time = end_time;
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
     * Sets the img.
     *
     * @param img img
     */
    public void setImg(String img) {
        this.img = img;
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
