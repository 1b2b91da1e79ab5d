package net.garrinix.cuthome.bean;

/**
 * A font entry of the font list; check marks the selected row.
 */
public class FontInfo {

    private String name;
    private String img;
    private String url;
    private boolean check;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCheck() {
        return check;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
