package net.garrinix.cuthome.bean;

/**
 * One thumbnail of the clip strip: the frame's image path and its time in the video.
 */
public class VideoClipInfo {

    private String path;
    private long time;

    public String getPath() {
        return path;
    }

    public long getTime() {
        return time;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
