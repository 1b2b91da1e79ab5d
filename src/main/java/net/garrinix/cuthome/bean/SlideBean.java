package net.garrinix.cuthome.bean;

import java.io.Serializable;

/**
 * A banner slide from getSlideList: type "0".."3" says how url opens (app_type for app links),
 * extra carries what the type needs.
 */
public class SlideBean implements Serializable {

    private String img;
    private String type;
    private String app_type;
    private String url;
    private String extra;

    public String getImg() {
        return img;
    }

    public String getType() {
        return type;
    }

    public String getApp_type() {
        return app_type;
    }

    public String getUrl() {
        return url;
    }

    public String getExtra() {
        return extra;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
