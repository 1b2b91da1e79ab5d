package net.garrinix.cuthome.modul.lvmu.bean;

/**
 * Holds two float values as plain mutable fields with no range checks; both stay 0.0f until set.
 */
public class LvmuBean {

    //磨皮
    private float smoothing;

    private float threshold;


    public float getSmoothing() {
        return smoothing;
    }

    public float getThreshold() {
        return threshold;
    }

    public void setSmoothing(float smoothing) {
        this.smoothing = smoothing;
    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }
}
