package net.garrinix.cuthome.modul.lvmu.bean;

/**
 * The studio's multi-device mode: 0 normal, 1 带货 (with products); it picks the device page's tab.
 */
public class LvmuSocketBean {

    private int mode;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
