package net.garrinix.cuthome.helper.easyphotos.models.album.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image or video of the album, as handed back under "keyOfEasyPhotosResult".
 */
public class Photo implements Parcelable {
    public String name;
    public Uri uri;
    public String path;
    /** Last change, in seconds. */
    public long time;
    public int width;
    public int height;
    /** Bytes. */
    public long size;
    /** Milliseconds; 0 for images. */
    public long duration;
    /** MIME type, e.g. "image/png" or "video/mp4". */
    public String type;

    public Photo(String name, Uri uri, String path, long time, int width, int height, long size,
                 long duration, String type) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.time = time;
        this.width = width;
        this.height = height;
        this.size = size;
        this.duration = duration;
        this.type = type;
    }

    protected Photo(Parcel in) {
        name = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
        path = in.readString();
        time = in.readLong();
        width = in.readInt();
        height = in.readInt();
        size = in.readLong();
        duration = in.readLong();
        type = in.readString();
    }

    public boolean isVideo() {
        return type != null && type.contains("video");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
        dest.writeLong(time);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
