/*
 * Holds one video entry's record (ids, file paths, size and duration as text, two timestamps) plus
 * a UI selection flag, and lets it cross Android component boundaries as a Parcelable.
 * writeToParcel and the Parcel constructor must walk the fields in the same order, and CREATOR
 * rebuilds instances from that stream. The getters and setters are plain field access.
 */
package net.garrinix.cuthome.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoInfo implements Parcelable {

    /**
     * Boxed Longs so that an unset id can be null; parceling keeps that null through a presence
     * byte.
     */
    private Long _id;
    private Long pid;
    private String videoPath;
    private String imagePath;
    private String size;
    private String duration;
    //用户生成时间
    private long createTime;
    private long updateTime;

    /**
     * Selection state for the UI. The eight-argument constructor leaves it false, yet it is still
     * parceled, so a selection survives being passed in an Intent.
     */
    private boolean isChecked;

    public VideoInfo(Long _id, Long pid, String videoPath, String imagePath, String size, String duration, long createTime, long updateTime) {
        this._id = _id;
        this.pid = pid;
        this.videoPath = videoPath;
        this.imagePath = imagePath;
        this.size = size;
        this.duration = duration;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDuration() {
        return duration;
    }

    public String getImagePath() {
        return imagePath;
    }

    public Long getPid() {
        return pid;
    }

    public String getSize() {
        return size;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public Long get_id() {
        return _id;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each nullable Long is written as a marker byte: 0 for null, or 1 followed by the long. For
     * _id null and pid 5 the stream starts 0x00, 0x01, 5. Any change to the order here needs the
     * same change in VideoInfo(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this._id == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeLong(this._id);
        }
        if (this.pid == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeLong(this.pid);
        }
        dest.writeString(this.videoPath);
        dest.writeString(this.imagePath);
        dest.writeString(this.size);
        dest.writeString(this.duration);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        dest.writeByte(this.isChecked ? (byte) 0x01 : (byte) 0x00);
    }

    /**
     * Leaves references null, both times 0 and isChecked false.
     */
    public VideoInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote; a skipped or extra read would shift every
     * later field. Any marker byte other than 0 means a long follows.
     */
    public VideoInfo(Parcel in) {
        if (in.readByte() == 0x00) {
            this._id = null;
        } else {
            this._id = in.readLong();
        }
        if (in.readByte() == 0x00) {
            this.pid = null;
        } else {
            this.pid = in.readLong();
        }
        this.videoPath = in.readString();
        this.imagePath = in.readString();
        this.size = in.readString();
        this.duration = in.readString();
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        this.isChecked = in.readByte() != 0x00;
    }

    /**
     * Android uses this to recreate a VideoInfo from a Parcel; newArray returns an array of nulls
     * of the given size.
     */
    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel source) {
            return new VideoInfo(source);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };
}
