/*
 * Holds seven adjustable values: saturation, contrast, brightness, sharpen, rate, scale size and a
 * reverse flag. Each has a plain getter and setter, and setParametersInfo copies all seven from
 * another instance in one call.
 */
package net.garrinix.cuthome.bean;

public class ParametersInfo {
    private float saturation;
    private float contrast;
    private float brightness;
    private float sharpen;
    private int rate;
    private float scaleSize;
    private boolean reverse;

    /**
     * No field is initialised, so a new instance has every float at 0f, rate at 0 and reverse
     * false until the setters run.
     */
    public ParametersInfo() {

    }

    public float getBrightness() {
        return brightness;
    }

    public float getContrast() {
        return contrast;
    }

    public int getRate() {
        return rate;
    }

    public float getSaturation() {
        return saturation;
    }

    public float getScaleSize() {
        return scaleSize;
    }

    public float getSharpen() {
        return sharpen;
    }

    public boolean isReverse() {
        return reverse;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    /**
     * Copies each of the seven fields by value, so later changes to the source do not reach this
     * object; a null argument throws NullPointerException at the first getter call.
     */
    public void setParametersInfo(ParametersInfo mParametersInfo) {
        saturation = mParametersInfo.getSaturation();
        contrast = mParametersInfo.getContrast();
        brightness = mParametersInfo.getBrightness();
        sharpen = mParametersInfo.getSharpen();
        rate = mParametersInfo.getRate();
        scaleSize = mParametersInfo.getScaleSize();
        reverse = mParametersInfo.isReverse();
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    /**
     * Sets the reverse.
     *
     * @param rever rever
     */
    public void setReverse(boolean rever) {
        this.reverse = rever;
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    public void setScaleSize(float scaleSize) {
        this.scaleSize = scaleSize;
    }

    public void setSharpen(float sharpen) {
        this.sharpen = sharpen;
    }

}
