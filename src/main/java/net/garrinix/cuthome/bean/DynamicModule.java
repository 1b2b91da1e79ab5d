/*
 * Describes one module entry, with an id, names, icons, sort and type numbers, keys, a URL, a
 * group, a status and a tip string, and can be passed between Android components as a Parcelable.
 * writeToParcel writes the twelve fields in a fixed order, and the Parcel constructor reads them
 * back in exactly that order through the CREATOR. Any change to the fields must be made in both
 * places in the same position, or values will be read into the wrong fields.
 */
package net.garrinix.cuthome.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DynamicModule implements Parcelable{

    private int id;
    private String name;
    private String icon;
    private String icon_s;
    private int sort;
    private int type;
    private String page_key;
    private String push_key;
    private String url;
    private String group;
    private int status;
    private String tipStr;

    /**
     * No-arg constructor for building an instance field by field; every field keeps its default
     * until set.
     */
    public DynamicModule() {}

    public String getGroup() {
        return group;
    }

    public String getIcon() {
        return icon;
    }

    public String getIcon_s() {
        return icon_s;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPage_key() {
        return page_key;
    }

    public String getPush_key() {
        return push_key;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public String getTipStr() {
        return tipStr;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIcon_s(String icon_s) {
        this.icon_s = icon_s;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPage_key(String page_key) {
        this.page_key = page_key;
    }

    public void setPush_key(String push_key) {
        this.push_key = push_key;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTipStr(String tipStr) {
        this.tipStr = tipStr;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The order is int, three strings, two ints, four strings, int, string; the Parcel constructor
     * must read the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeString(this.icon_s);
        dest.writeInt(this.sort);
        dest.writeInt(this.type);
        dest.writeString(this.page_key);
        dest.writeString(this.push_key);
        dest.writeString(this.url);
        dest.writeString(this.group);
        dest.writeInt(this.status);
        dest.writeString(this.tipStr);
    }

    /**
     * Reads the values in the order writeToParcel wrote them; a mismatch shifts every later field.
     */
    public DynamicModule(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.icon = in.readString();
        this.icon_s = in.readString();
        this.sort = in.readInt();
        this.type = in.readInt();
        this.page_key = in.readString();
        this.push_key = in.readString();
        this.url = in.readString();
        this.group = in.readString();
        this.status = in.readInt();
        this.tipStr = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<DynamicModule> CREATOR = new Parcelable.Creator<DynamicModule>() {
        @Override
        public DynamicModule createFromParcel(Parcel source) {
            return new DynamicModule(source);
        }

        @Override
        public DynamicModule[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
            return new DynamicModule[size];
        }
    };
}
