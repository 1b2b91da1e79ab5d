package net.garrinix.cuthome.bean;

/**
 * One row of the upload and profile forms: its index, title, the value shown (hintStr) and, for
 * image rows, the image path.
 */
public class UploadLiveInfo {

    private int index;
    private String title;
    private String hintStr;
    private String imgPath;

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public String getHintStr() {
        return hintStr;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHintStr(String hintStr) {
        this.hintStr = hintStr;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
