/*
 * Describes one edit tab as a title, picture URL, checked flag and tab type number. Nothing here
 * enforces a single checked tab; callers keep that across the list.
 */
package net.garrinix.cuthome.bean;

public class EditTabInfo {
    private String title;
    private String picUrl;
    private boolean isCheck;

    private int editTabType;

    public int getEditTabType() {
        return editTabType;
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

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void setEditTabType(int editTabType) {
        this.editTabType = editTabType;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
