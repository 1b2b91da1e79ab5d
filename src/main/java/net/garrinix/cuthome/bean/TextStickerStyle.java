package net.garrinix.cuthome.bean;

import java.util.List;

/**
 * Style and content of one text sticker. Colors are strings; sizes, offsets and the x/y position
 * are floats; orientation is an int; and it holds a single text plus a text list. Every numeric
 * field reads 0 on a new instance, so a style that is never filled has zero font size and stroke
 * width. Nothing here checks the format of the color strings.
 */
public class TextStickerStyle {

    private float lineHeight;
    /**
     * Stroke, shadow and font colors stay null until set.
     */
    private String strokeColor;
    private boolean isShadow;
    private String fontColor;
    private float fontSize;
    private String text;
    /**
     * isShadow and isDynamic keep the is prefix only on the field. The accessors are
     * isShadow()/setShadow and isDynamic()/setDynamic, so field-based and accessor-based mapping
     * see different names.
     */
    private boolean isDynamic;
    private int textOrientation;
    private String shadowColor;
    private float shadowRadius;
    private float shadowOffset;
    private String fontPath;
    private float textSelfWidth;
    private float x;
    private float y;
    private float strokeWidth;

    /**
     * text and textList are independent; setting one leaves the other unchanged.
     */
    private List<String> textList;

    /**
     * Gets the value of fontColor.
     *
     * @return the value of fontColor
     */
    public String getFontColor() {
        return fontColor;
    }

    /**
     * Gets the value of fontPath.
     *
     * @return the value of fontPath
     */
    public String getFontPath() {
        return fontPath;
    }

    /**
     * Gets the value of fontSize.
     *
     * @return the value of fontSize
     */
    public float getFontSize() {
        return fontSize;
    }

    /**
     * Gets the value of lineHeight.
     *
     * @return the value of lineHeight
     */
    public float getLineHeight() {
        return lineHeight;
    }

    /**
     * Gets the value of shadowColor.
     *
     * @return the value of shadowColor
     */
    public String getShadowColor() {
        return shadowColor;
    }

    /**
     * Gets the value of shadowOffset.
     *
     * @return the value of shadowOffset
     */
    public float getShadowOffset() {
        return shadowOffset;
    }

    /**
     * Gets the value of shadowRadius.
     *
     * @return the value of shadowRadius
     */
    public float getShadowRadius() {
        return shadowRadius;
    }

    /**
     * Gets the value of strokeColor.
     *
     * @return the value of strokeColor
     */
    public String getStrokeColor() {
        return strokeColor;
    }

    /**
     * Gets the value of strokeWidth.
     *
     * @return the value of strokeWidth
     */
    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * Gets the value of text.
     *
     * @return the value of text
     */
    public String getText() {
        return text;
    }

    /**
     * Gets the value of textList.
     *
     * @return the value of textList
     */
    public List<String> getTextList() {
        return textList;
    }

    /**
     * Gets the value of textOrientation.
     *
     * @return the value of textOrientation
     */
    public int getTextOrientation() {
        return textOrientation;
    }

    /**
     * Gets the value of textSelfWidth.
     *
     * @return the value of textSelfWidth
     */
    public float getTextSelfWidth() {
        return textSelfWidth;
    }

    /**
     * Gets the value of x.
     *
     * @return the value of x
     */
    public float getX() {
        return x;
    }

    /**
     * Gets the value of y.
     *
     * @return the value of y
     */
    public float getY() {
        return y;
    }

    /**
     * Gets the value of isDynamic.
     *
     * @return the value of isDynamic
     */
    public boolean isDynamic() {
        return isDynamic;
    }

    /**
     * Gets the value of isShadow.
     *
     * @return the value of isShadow
     */
    public boolean isShadow() {
        return isShadow;
    }

    /**
     * Sets the isDynamic.
     *
     * @param dynamic dynamic
     */
    public void setDynamic(boolean dynamic) {
        isDynamic = dynamic;
    }

    /**
     * Sets the fontColor.
     *
     * @param fontColor fontColor
     */
    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    /**
     * Sets the fontPath.
     *
     * @param fontPath fontPath
     */
    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
    }

    /**
     * Sets the fontSize.
     *
     * @param fontSize fontSize
     */
    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    /**
     * Sets the lineHeight.
     *
     * @param lineHeight lineHeight
     */
    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    /**
     * Sets the isShadow.
     *
     * @param shadow shadow
     */
    public void setShadow(boolean shadow) {
        isShadow = shadow;
    }

    /**
     * Sets the shadowColor.
     *
     * @param shadowColor shadowColor
     */
    public void setShadowColor(String shadowColor) {
        this.shadowColor = shadowColor;
    }

    /**
     * Sets the shadowOffset.
     *
     * @param shadowOffset shadowOffset
     */
    public void setShadowOffset(float shadowOffset) {
        this.shadowOffset = shadowOffset;
    }

    /**
     * Sets the shadowRadius.
     *
     * @param shadowRadius shadowRadius
     */
    public void setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    /**
     * Sets the strokeColor.
     *
     * @param strokeColor strokeColor
     */
    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    /**
     * Sets the strokeWidth.
     *
     * @param strokeWidth strokeWidth
     */
    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Sets the textList.
     *
     * @param textList textList
     */
    public void setTextList(List<String> textList) {
        // Stores the caller's list itself, not a copy, and getTextList returns that same list.
        // Later changes to it on either side show through here. null is stored as given.
        this.textList = textList;
    }

    public void setTextOrientation(int textOrientation) {
        // Any int is accepted; no set of orientation values is enforced here.
        this.textOrientation = textOrientation;
    }

    /**
     * Sets the textSelfWidth.
     *
     * @param textSelfWidth textSelfWidth
     */
    public void setTextSelfWidth(float textSelfWidth) {
        this.textSelfWidth = textSelfWidth;
    }

    /**
     * Sets the x.
     *
     * @param x x
     */
    public void setX(float x) {
        this.x = x;
    }

    /**
     * Sets the y.
     *
     * @param y y
     */
    public void setY(float y) {
        this.y = y;
    }

}
