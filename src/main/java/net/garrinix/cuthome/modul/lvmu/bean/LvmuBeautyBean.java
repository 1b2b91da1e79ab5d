/*
 * Holds one set of beauty parameters as plain mutable fields: a boolean flag, an integer level and
 * three floats, with no range checks or derived values.
 */
package net.garrinix.cuthome.modul.lvmu.bean;

public class LvmuBeautyBean {
    private boolean isSeniorBeauty;
    private int level;
    private float fuseValue;
    private float meibaiValue;
    private float mopiValue;

    public float getFuseValue() {
        return fuseValue;
    }

    public int getLevel() {
        return level;
    }

    public float getMeibaiValue() {
        return meibaiValue;
    }

    public float getMopiValue() {
        return mopiValue;
    }

    public boolean isSeniorBeauty() {
        return isSeniorBeauty;
    }

    public void setFuseValue(float fuseValue) {
        this.fuseValue = fuseValue;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMeibaiValue(float meibaiValue) {
        this.meibaiValue = meibaiValue;
    }

    public void setMopiValue(float mopiValue) {
        this.mopiValue = mopiValue;
    }

    /**
     * The getter and setter drop the is prefix, so bean-style tools see the property as
     * seniorBeauty while the field stays isSeniorBeauty.
     */
    public void setSeniorBeauty(boolean seniorBeauty) {
        isSeniorBeauty = seniorBeauty;
    }
}
