package net.garrinix.cuthome.bean;

/**
 * A background from getBackgroundList (or one of the built-in ones); check marks the selected row.
 */
public class BackgroundInfo {

    private int type;
    private String url;
    private String title;
    private String picUrl;
    private boolean check;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public boolean isCheck() {
        return check;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
