package app.promo.picker.builder;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.promo.picker.setting.PhotoPickerSettings;
import net.garrinix.cuthome.helper.easyphotos.ui.AlbumSelectorActivity;

/**
 * Starts the album (AlbumSelectorActivity) for a result, from an activity or a fragment, with the
 * media kinds asked for here and the counts and target set in PhotoPickerSettings. The result comes
 * back under "keyOfEasyPhotosResult" to the activity or fragment that started it.
 */
public class PhotoPicker {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_ALL = TYPE_IMAGE | TYPE_VIDEO;

    /** The picker last created through AppUtils or set by the caller. */
    public static PhotoPicker instance;

    public final Activity activity;
    public final Fragment fragment;
    /** TYPE_IMAGE, TYPE_VIDEO or both. */
    public int mediaKinds;

    public PhotoPicker(Activity activity, int mediaKinds) {
        this.activity = activity;
        this.fragment = null;
        this.mediaKinds = mediaKinds;
    }

    public PhotoPicker(Fragment fragment, int mediaKinds) {
        this.activity = fragment.getActivity();
        this.fragment = fragment;
        this.mediaKinds = mediaKinds;
    }

    /** Forgets the last picker and resets the settings (the image loader stays). */
    public static void clear() {
        instance = null;
        PhotoPickerSettings.clear();
    }

    /** Lists videos as well as images. */
    public PhotoPicker includeVideo() {
        mediaKinds |= TYPE_VIDEO;
        return this;
    }

    /** Same as includeVideo. */
    public PhotoPicker prepare() {
        return includeVideo();
    }

    /** Same as includeVideo. */
    public PhotoPicker configure() {
        return includeVideo();
    }

    /** Same as includeVideo. */
    public PhotoPicker apply() {
        return includeVideo();
    }

    /** Same as start. */
    public void pick(int requestCode) {
        start(requestCode);
    }

    public void start(int requestCode) {
        int kinds = mediaKinds;
        int type = PhotoPickerSettings.getMediaType();
        if (type == TYPE_IMAGE || type == TYPE_VIDEO) {
            kinds = type;
        }
        Intent intent = new Intent(activity, AlbumSelectorActivity.class);
        intent.putExtra(AlbumSelectorActivity.EXTRA_MEDIA_KINDS, kinds);
        intent.putExtra(AlbumSelectorActivity.EXTRA_MAX_COUNT, PhotoPickerSettings.getMaxCount());
        intent.putExtra(AlbumSelectorActivity.EXTRA_MAX_VIDEOS, PhotoPickerSettings.videoCount);
        intent.putExtra(AlbumSelectorActivity.EXTRA_MIN_COUNT, PhotoPickerSettings.MIN_PHOTOS);
        intent.putExtra(AlbumSelectorActivity.EXTRA_MIN_SIZE, PhotoPickerSettings.minSize);
        intent.putExtra(AlbumSelectorActivity.EXTRA_REQUEST_CODE, requestCode);
        Class<?> target = PhotoPickerSettings.getTargetActivity();
        if (target != null) {
            intent.putExtra(AlbumSelectorActivity.EXTRA_TARGET, target.getName());
            intent.putExtra(AlbumSelectorActivity.EXTRA_GROUP_ID, PhotoPickerSettings.getGroupId());
        }
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
