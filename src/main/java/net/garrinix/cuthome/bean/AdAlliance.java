/*
 * Carries an app id and a splash id as plain strings; nothing is validated, and both stay null
 * until set.
 */
package net.garrinix.cuthome.bean;

public class AdAlliance {
    private String appid;
    private String splashId;

    public String getAppid() {
        return appid;
    }

    public String getSplashId() {
        return splashId;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setSplashId(String splashId) {
        this.splashId = splashId;
    }
}
