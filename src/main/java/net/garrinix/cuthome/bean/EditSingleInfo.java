/*
 * Holds the texts and input settings for a single-field edit screen: a title, hint strings, a
 * bottom hint, a multi-line flag, an input type and a type. It is Serializable, so it can go into
 * an Intent or Bundle as one object. The constructors set growing subsets of the fields; any field
 * a constructor does not take keeps its Java default.
 */
package net.garrinix.cuthome.bean;

import java.io.Serializable;

public class EditSingleInfo implements Serializable {
    private String title;
    private String hintStr;
    private String inputHintStr;
    private String bottomHintStr;
    private boolean isMultiLineInput;
    private int inputType;
    private int type;

    public EditSingleInfo() {}

    /**
     * Leaves inputHintStr and bottomHintStr null, isMultiLineInput false and inputType and type 0.
     */
    public EditSingleInfo(String title, String hintStr) {
        this.title = title;
        this.hintStr = hintStr;
    }

    /**
     * Sets only the input type beyond the two texts; the other hints stay null and multi-line
     * stays false.
     */
    public EditSingleInfo(String title, String hintStr, int inputType) {
        this.title = title;
        this.hintStr = hintStr;
        this.inputType = inputType;
    }

    /**
     * Takes a third string as the input hint; inputType stays 0.
     */
    public EditSingleInfo(String title, String hintStr, String inputHintStr) {
        this.title = title;
        this.hintStr = hintStr;
        this.inputHintStr = inputHintStr;
    }

    /**
     * Sets every field except type, which stays 0.
     */
    public EditSingleInfo(String title, String hintStr, String inputHintStr, boolean isMultiLineInput, String bottomHintStr, int inputType) {
        this.title = title;
        this.hintStr = hintStr;
        this.inputHintStr = inputHintStr;
        this.isMultiLineInput = isMultiLineInput;
        this.bottomHintStr = bottomHintStr;
        this.inputType = inputType;
    }

    /**
     * Same as the six-argument constructor but also sets type, so it sets all seven fields.
     */
    public EditSingleInfo(String title, String hintStr, String inputHintStr, boolean isMultiLineInput, String bottomHintStr, int inputType, int type) {
        this.title = title;
        this.hintStr = hintStr;
        this.inputHintStr = inputHintStr;
        this.isMultiLineInput = isMultiLineInput;
        this.bottomHintStr = bottomHintStr;
        this.inputType = inputType;
        this.type = type;
    }

    public String getBottomHintStr() {
        return bottomHintStr;
    }

    public String getHintStr() {
        return hintStr;
    }

    public String getInputHintStr() {
        return inputHintStr;
    }

    public int getInputType() {
        return inputType;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isMultiLineInput() {
        return isMultiLineInput;
    }

    public void setBottomHintStr(String bottomHintStr) {
        this.bottomHintStr = bottomHintStr;
    }

    public void setHintStr(String hintStr) {
        this.hintStr = hintStr;
    }

    public void setInputHintStr(String inputHintStr) {
        this.inputHintStr = inputHintStr;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public void setMultiLineInput(boolean multiLineInput) {
        isMultiLineInput = multiLineInput;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
