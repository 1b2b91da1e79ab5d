/*
 * Holds one sound entry as a mutable bean with value equality: id, name, file path, description,
 * type, position index and a checked flag. getSoundList builds a fresh list of nine preset entries
 * on each call, so a caller can change or reorder its copy without affecting later calls.
 */
package net.garrinix.cuthome.modul.lvmu.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SoundBean {
    /**
     * A boxed Long so it can be null; every preset leaves it null, and equals treats two null ids
     * as equal.
     */
    private Long _id;
    private String name;
    private String path;
    private String desc;
    private int type;
    private int index;
    private boolean isChecked;

    public SoundBean(Long _id, String name, String path, String desc, int type, int index, boolean isChecked) {
        this._id = _id;
        this.name = name;
        this.path = path;
        this.desc = desc;
        this.type = type;
        this.index = index;
        this.isChecked = isChecked;
    }

    /**
     * Each call allocates a new ArrayList. All presets use a null id, type 0 and isChecked true,
     * and their index counts up from 0 to 8, so index matches each entry's position in the list.
     */
    public static List<SoundBean> getSoundList() {
        List<SoundBean> mLocalList = new ArrayList<>();
        mLocalList.add(new SoundBean(null, "打脸", "sound/dalian.mp3", "内置音效", 0, 0, true));
        mLocalList.add(new SoundBean(null, "加勒比海盗", "sound/jialebi.mp3", "内置音效", 0, 1, true));
        mLocalList.add(new SoundBean(null, "观众大笑", "sound/daxiao.mp3", "内置音效", 0, 2, true));
        mLocalList.add(new SoundBean(null, "么么哒", "sound/memeda.mp3", "内置音效", 0, 3, true));
        mLocalList.add(new SoundBean(null, "你别笑", "sound/nibiexiao.mp3", "内置音效", 0, 4, true));
        mLocalList.add(new SoundBean(null, "小朋友", "sound/xiaopengyou.mp3", "内置音效", 0, 5, true));
        mLocalList.add(new SoundBean(null, "掌声", "sound/zhangsheng.mp3", "内置音效", 0, 6, true));
        mLocalList.add(new SoundBean(null, "给大哥点点关注", "sound/guanzhu.mp3", "内置音效", 0, 7, true));
        mLocalList.add(new SoundBean(null, "爱咿呀咿呀", "sound/aiyiyayi.mp3", "内置音效", 0, 8, true));
        return mLocalList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        SoundBean that = (SoundBean) obj;

        // Compares all seven fields, and hashCode hashes the same seven, so a field added to one
        // must be added to the other or equal beans could hash differently.
        return type == that.type &&
                index == that.index &&
                isChecked == that.isChecked &&
                Objects.equals(_id, that._id) &&
                Objects.equals(name, that.name) &&
                Objects.equals(path, that.path) &&
                Objects.equals(desc, that.desc);
    }

    public String getDesc() {
        return desc;
    }

    public int getIndex() {
        return index;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    public Long get_id() {
        return _id;
    }

    @Override
    public int hashCode() {
        // The setters change these inputs, so a bean's hash code changes whenever one of its
        // fields is set.
        return Objects.hash(_id, name, path, desc, type, index, isChecked);
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    /**
     * Leaves every field at its default: null for the references, 0 for type and index, and false
     * for isChecked.
     */
    public SoundBean() {
    }
}
