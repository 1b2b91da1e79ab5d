package net.garrinix.cuthome.bean;

/**
 * A background music entry from getMusicList; check marks the selected row.
 */
public class MusicInfo {

    private String img;
    private String title;
    private String url;
    private String size;
    private boolean check;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getSize() {
        return size;
    }

    public boolean isCheck() {
        return check;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
