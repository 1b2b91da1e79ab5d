/*
 * Links a path to a back setting id and a fore setting id, both Long so either can be null; it is
 * Serializable so it can be serialized along with a MaterialBean's relations list.
 */
package net.garrinix.cuthome.modul.lvmu.bean;

import java.io.Serializable;

public class MaterialRelationBean implements Serializable {

    private Long _id;

    private Long backSettingId;

    private Long foreSettingId;

    private String path;

    /**
     * Leaves backSettingId and foreSettingId null; use the four-argument constructor or the
     * setters to link both settings.
     */
    public MaterialRelationBean(Long _id, String path) {
        this._id = _id;
        this.path = path;
    }

    public MaterialRelationBean(Long _id, Long backSettingId, Long foreSettingId, String path) {
        this._id = _id;
        this.backSettingId = backSettingId;
        this.foreSettingId = foreSettingId;
        this.path = path;
    }

    public MaterialRelationBean() {
    }

    public Long getBackSettingId() {
        return this.backSettingId;
    }

    public Long getForeSettingId() {
        return this.foreSettingId;
    }

    public String getPath() {
        return this.path;
    }

    public Long get_id() {
        return this._id;
    }

    public void setBackSettingId(Long backSettingId) {
        this.backSettingId = backSettingId;
    }

    public void setForeSettingId(Long foreSettingId) {
        this.foreSettingId = foreSettingId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
