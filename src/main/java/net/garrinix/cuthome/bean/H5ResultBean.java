package net.garrinix.cuthome.bean;

/**
 * What a web page hands to WebObject: a type and a url.
 */
public class H5ResultBean {

    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
