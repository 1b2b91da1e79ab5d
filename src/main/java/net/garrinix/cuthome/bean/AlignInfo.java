/*
 * Describes one alignment option for a selectable list: a title, a picture URL, a checked flag and
 * an integer mode. Nothing here keeps only one item checked; callers manage the flag across the
 * list.
 */
package net.garrinix.cuthome.bean;

/**
 * 对齐方式
 */
public class AlignInfo {
    private String title;
    private String picUrl;
    private boolean isCheck;

    /**
     * A plain int whose meaning is set by the code that reads it; no range is checked.
     */
    private int alignMode;      //对齐方式

    public int getAlignMode() {
        return alignMode;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setAlignMode(int alignMode) {
        this.alignMode = alignMode;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
