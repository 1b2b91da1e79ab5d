package net.garrinix.cuthome.bean;

import com.sunfusheng.marqueeview.IMarqueeItem;

/**
 * Plain holder for a notice with id, title, image, content, outer URL, and creation time as a
 * string. It implements IMarqueeItem only through marqueeMessage below.
 */
public class NoticeBean implements IMarqueeItem {

    private int id;
    private String title;
    private String img;
    private String content;
    private String outerUrl;
    private String create_time;

    /**
     * Gets the value of content.
     *
     * @return the value of content
     */
    public String getContent() {
        return content;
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
     * Gets the value of outerUrl.
     *
     * @return the value of outerUrl
     */
    public String getOuterUrl() {
        return outerUrl;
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
     * Sets the content.
     *
     * @param content content
     */
    public void setContent(String content) {
        this.content = content;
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
     * Sets the outerUrl.
     *
     * @param outerUrl outerUrl
     */
    public void setOuterUrl(String outerUrl) {
        this.outerUrl = outerUrl;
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
     * Returns the title unchanged, so a null title is passed through as null. content, img and
     * outerUrl never reach the marquee text.
     */
    @Override
    public CharSequence marqueeMessage() {
        return this.title;
    }
}
