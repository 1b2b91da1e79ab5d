package net.garrinix.cuthome.bean;

/**
 * Three background flags, all false on a new instance. The fields are public, so writes can bypass
 * the setters. Nothing keeps the flags exclusive: scale, split and blur can all be true at once.
 */
public class VideoBackgroundBean {

    /**
     * 是否使用视频缩放背景
     */
    public boolean isScaleVideoBackground = false;

    /**
     * 是否分屏
     */
    public boolean isSplitVideoBackground = false;

    /**
     * 是否模糊背景
     */
    public boolean isBlurVideoBackground = false;

    /**
     * Gets the value of isBlurVideoBackground.
     *
     * @return the value of isBlurVideoBackground
     */
    public boolean isBlurVideoBackground() {
        return isBlurVideoBackground;
    }

    /**
     * Gets the value of isScaleVideoBackground.
     *
     * @return the value of isScaleVideoBackground
     */
    public boolean isScaleVideoBackground() {
        return isScaleVideoBackground;
    }

    /**
     * Gets the value of isSplitVideoBackground.
     *
     * @return the value of isSplitVideoBackground
     */
    public boolean isSplitVideoBackground() {
        return isSplitVideoBackground;
    }

    /**
     * Sets the isBlurVideoBackground.
     *
     * @param blurVideoBackground blurVideoBackground
     */
    public void setBlurVideoBackground(boolean blurVideoBackground) {
        isBlurVideoBackground = blurVideoBackground;
    }

    /**
     * Sets the isScaleVideoBackground.
     *
     * @param scaleVideoBackground scaleVideoBackground
     */
    public void setScaleVideoBackground(boolean scaleVideoBackground) {
        isScaleVideoBackground = scaleVideoBackground;
    }

    /**
     * Sets the isSplitVideoBackground.
     *
     * @param splitVideoBackground splitVideoBackground
     */
    public void setSplitVideoBackground(boolean splitVideoBackground) {
        isSplitVideoBackground = splitVideoBackground;
    }

}
