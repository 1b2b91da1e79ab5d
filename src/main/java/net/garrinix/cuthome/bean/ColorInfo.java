/*
 * Pairs a colour string, stored as given, with a checked flag for use in a selectable list.
 */
package net.garrinix.cuthome.bean;

public class ColorInfo {
    private String color;
    private boolean isCheck;

    public String getColor() {
        return color;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
