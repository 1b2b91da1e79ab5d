package net.garrinix.cuthome.bean;

/**
 * An ad from getAdList or the config's custom ad JSON: img (and img2), jump_type and url say where
 * a tap goes, location where it shows.
 */
public class AdBean {

    private String img;
    private String img2;
    private String jump_type;
    private String url;
    private int location;

    public String getImg() {
        return img;
    }

    public String getImg2() {
        return img2;
    }

    public String getJump_type() {
        return jump_type;
    }

    public String getUrl() {
        return url;
    }

    public int getLocation() {
        return location;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLocation(int location) {
        this.location = location;
    }
}
