/*
 * Holds one history record: a nullable id, a name, creation and update times and a checked flag,
 * plus an attached list of VideoInfo. The four-argument constructor sets only the id, name and
 * times, so the video list stays null and the flag stays false until their setters are called. The
 * getter returns the list itself, so changes made through it affect this record.
 */
package net.garrinix.cuthome.bean;

import java.util.List;

public class HistoryRecordBean {

    /**
     * A boxed Long, so it can be null for a record that has no id yet.
     */
    private Long _id;

    private String name;

    private long createTime;

    private long updateTime;

    private List<VideoInfo> videoInfos;

    private boolean isChecked;

    /**
     * Takes only the id, name and times; videoInfos and isChecked keep their defaults.
     */
    public HistoryRecordBean(Long _id, String name, long createTime, long updateTime) {
        this._id = _id;
        this.name = name;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public HistoryRecordBean() {
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getName() {
        return name;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public List<VideoInfo> getVideoInfos() {
        return videoInfos;
    }

    public Long get_id() {
        return _id;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCreateTime(long creatTime) {
        this.createTime = creatTime;
    }

    public void setName(String videoName) {
        this.name = videoName;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVideoInfos(List<VideoInfo> videoInfos) {
        this.videoInfos = videoInfos;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
