/*
 * Carries display settings: mirroring, poster auto-play time, sound and video volumes, marquee
 * text, colours, alpha and visibility, and whether products are chosen first. Each field is a
 * plain property with a getter and setter and no validation, so ranges and colour formats are
 * whatever callers store.
 */
package net.garrinix.cuthome.modul.lvmu.bean;

public class LvmuSettingBean {
    //镜像
    private boolean isFlip;
    /**
     * Stored and returned as given; like the other ints it is 0 until set.
     */
    private int posterAutoPlayTime;
    //音效音量控制
    private int soundVolume;
    //视频音量控制
    private int videoVolume;
    //跑马灯显示背景色
    private String marqueeBackgroundColor;
    //跑马灯背景透明度
    private int marqueeBackgroundAlpha;
    //跑马灯显示内容
    private String marqueeText;
    //跑马灯显示状态
    private boolean marqueeIsVisibility;
    //制作过程是否先选择产品
    private boolean isProductFirst;
    //跑马灯文字颜色
    private String marqueeTextColor;

    public int getMarqueeBackgroundAlpha() {
        return marqueeBackgroundAlpha;
    }

    public String getMarqueeBackgroundColor() {
        return marqueeBackgroundColor;
    }

    public String getMarqueeText() {
        return marqueeText;
    }

    public String getMarqueeTextColor() {
        return marqueeTextColor;
    }

    public int getPosterAutoPlayTime() {
        return posterAutoPlayTime;
    }

    public int getSoundVolume() {
        return soundVolume;
    }

    public int getVideoVolume() {
        return videoVolume;
    }

    public boolean isFlip() {
        return isFlip;
    }

    /**
     * The getter name repeats Is because the field is marqueeIsVisibility, so bean tools see the
     * property as marqueeIsVisibility.
     */
    public boolean isMarqueeIsVisibility() {
        return marqueeIsVisibility;
    }

    public boolean isProductFirst() {
        return isProductFirst;
    }

    public void setFlip(boolean flip) {
        isFlip = flip;
    }

    /**
     * Any int is kept as given; no clamping happens here.
     */
    public void setMarqueeBackgroundAlpha(int marqueeBackgroundAlpha) {
        this.marqueeBackgroundAlpha = marqueeBackgroundAlpha;
    }

    /**
     * Stores the colour string unparsed, so a null or malformed value is left for whoever reads
     * it.
     */
    public void setMarqueeBackgroundColor(String marqueeBackgroundColor) {
        this.marqueeBackgroundColor = marqueeBackgroundColor;
    }

    public void setMarqueeIsVisibility(boolean marqueeIsVisibility) {
        this.marqueeIsVisibility = marqueeIsVisibility;
    }

    public void setMarqueeText(String marqueeText) {
        this.marqueeText = marqueeText;
    }

    public void setMarqueeTextColor(String marqueeTextColor) {
        this.marqueeTextColor = marqueeTextColor;
    }

    public void setPosterAutoPlayTime(int posterAutoPlayTime) {
        this.posterAutoPlayTime = posterAutoPlayTime;
    }

    public void setProductFirst(boolean productFirst) {
        isProductFirst = productFirst;
    }

    /**
     * Volumes are stored as given with no clamping; callers keep them in whatever range the player
     * expects.
     */
    public void setSoundVolume(int soundVolume) {
        this.soundVolume = soundVolume;
    }

    public void setVideoVolume(int videoVolume) {
        this.videoVolume = videoVolume;
    }
}
