package net.garrinix.cuthome.bean;

/**
 * A serial-number sticker pack from getSerialNoRes; check marks the selected row.
 */
public class NumberInfo {

    private String title;
    private String thumb;
    private String fileUrl;
    private String fileSize;
    private boolean check;

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFileSize() {
        return fileSize;
    }

    public boolean isCheck() {
        return check;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
