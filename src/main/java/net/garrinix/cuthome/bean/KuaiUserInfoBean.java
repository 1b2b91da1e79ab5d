package net.garrinix.cuthome.bean;

/**
 * Plain holder for a user record: numeric id, name, mobile, two head strings, sex, city, open_id,
 * and the fan and follow counts. fan and follow are ints and read 0 when never set, which looks
 * the same as a real zero. sex is a String, so no set of allowed values is enforced here.
 */
public class KuaiUserInfoBean {

    private int id;
    private String name;
    private String mobile;
    private String head;
    private String bigHead;
    private String sex;
    private String city;
    /**
     * open_id keeps its underscore in the field and in getOpen_id/setOpen_id. Renaming only one
     * side splits the name seen by field-based and accessor-based mapping.
     */
    private String open_id;
    private int fan;
    private int follow;

    /**
     * Gets the value of bigHead.
     *
     * @return the value of bigHead
     */
    public String getBigHead() {
        return bigHead;
    }

    /**
     * Gets the value of city.
     *
     * @return the value of city
     */
    public String getCity() {
        return city;
    }

    /**
     * Gets the value of fan.
     *
     * @return the value of fan
     */
    public int getFan() {
        return fan;
    }

    /**
     * Gets the value of follow.
     *
     * @return the value of follow
     */
    public int getFollow() {
        return follow;
    }

    /**
     * Gets the value of head.
     *
     * @return the value of head
     */
    public String getHead() {
        return head;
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
     * Gets the value of mobile.
     *
     * @return the value of mobile
     */
    public String getMobile() {
        return mobile;
    }

    /**
     * Gets the value of name.
     *
     * @return the value of name
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the value of open_id.
     *
     * @return the value of open_id
     */
    public String getOpen_id() {
        return open_id;
    }

    /**
     * Gets the value of sex.
     *
     * @return the value of sex
     */
    public String getSex() {
        return sex;
    }

    /**
     * Sets the bigHead.
     *
     * @param bigHead bigHead
     */
    public void setBigHead(String bigHead) {
        this.bigHead = bigHead;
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
     * Sets the fan.
     *
     * @param fan fan
     */
    public void setFan(int fan) {
        this.fan = fan;
    }

    /**
     * Sets the follow.
     *
     * @param follow follow
     */
    public void setFollow(int follow) {
        this.follow = follow;
    }

    /**
     * Sets the head.
     *
     * @param head head
     */
    public void setHead(String head) {
        this.head = head;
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
     * Sets the mobile.
     *
     * @param mobile mobile
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Sets the name.
     *
     * @param name name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets the open_id.
     *
     * @param open_id open_id
     */
    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    /**
     * Sets the sex.
     *
     * @param sex sex
     */
    public void setSex(String sex) {
        this.sex = sex;
    }
}
