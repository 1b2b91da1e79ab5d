package app.promo.picker.setting;

import app.promo.image.engine.ImageLoaderContract;

/**
 * The static settings of the next album pick. They are written between AppUtils.create*Picker
 * (which resets them) and PhotoPicker.start. Callers name the same setting in different ways, so
 * several fields mean one thing; the getters below resolve those.
 */
public class PhotoPickerSettings {
    /**
     * The app's FileProvider authority for camera shots, under three names. The album lists no
     * camera entry, so these are not read.
     */
    public static String fileProviderAuthority;
    public static String authority;
    public static String FILE_PROVIDER;

    /** How many items may be picked; 0 leaves it open. Under six names. */
    public static int maxCount;
    public static int count;
    public static int MAX_PHOTOS;
    public static int pictureCount;
    public static int spanCount;
    public static int columnCount;
    /** At most this many of the picked items may be videos; 0 leaves it open. */
    public static int videoCount;
    /** The pick can be confirmed only with at least this many items. */
    public static int MIN_PHOTOS;
    /** Items the caller already holds; they take up part of the count. Under two names. */
    public static int selectedCount;
    public static int SELECTED_PHOTOS;
    /** Files smaller than this many bytes are not listed. */
    public static long minSize;

    /**
     * Which media the album lists: 1 images only, 2 videos only, 0 what the builder asked for.
     * Under six names.
     */
    public static int mediaType;
    public static int selectionMode;
    public static int startMode;
    public static int pickType;
    public static int selectMode;
    public static int orientation;

    /**
     * Where the camera entry would sit in the list (0 first); not read, as above. Under five
     * names.
     */
    public static int mode;
    public static int pickMode;
    public static int pickerMode;
    public static int pickerType;
    public static int sourceType;
    /** JPEG quality for compressed copies; the album hands back the originals, so unread. */
    public static int compressQuality;
    /** Crop after picking; the callers crop in their own result handling, so unread. */
    public static boolean enableCrop;
    /** Request code of that crop step; unread for the same reason. */
    public static int requestCode;

    /**
     * When set, the album starts this screen with the result (and finishes) instead of only
     * returning it. Under three names.
     */
    public static Class<?> targetActivity;
    public static Class<?> resultActivity;
    public static Class<?> editActivityClass;
    /** The project group the picked files go to, handed to that screen. Under two names. */
    public static Long groupId;
    public static Long recordId;

    /** Loads the thumbnails. Kept by clear(). */
    public static ImageLoaderContract imageLoader;

    public static void clear() {
        fileProviderAuthority = null;
        authority = null;
        FILE_PROVIDER = null;
        maxCount = 0;
        count = 0;
        MAX_PHOTOS = 0;
        pictureCount = 0;
        spanCount = 0;
        columnCount = 0;
        videoCount = 0;
        MIN_PHOTOS = 0;
        selectedCount = 0;
        SELECTED_PHOTOS = 0;
        minSize = 0;
        mediaType = 0;
        selectionMode = 0;
        startMode = 0;
        pickType = 0;
        selectMode = 0;
        orientation = 0;
        mode = 0;
        pickMode = 0;
        pickerMode = 0;
        pickerType = 0;
        sourceType = 0;
        compressQuality = 0;
        enableCrop = false;
        requestCode = 0;
        targetActivity = null;
        resultActivity = null;
        editActivityClass = null;
        groupId = null;
        recordId = null;
    }

    /** The number of items that may still be picked, or 0 for no limit. */
    public static int getMaxCount() {
        int max = firstPositive(maxCount, count, MAX_PHOTOS, pictureCount, spanCount, columnCount);
        if (max <= 0) {
            return 0;
        }
        // What the caller already holds uses up part of the count, but one pick always remains.
        return Math.max(1, max - selectedCount - SELECTED_PHOTOS);
    }

    /** 1 images only, 2 videos only, 0 as the builder asked. */
    public static int getMediaType() {
        return firstPositive(mediaType, selectionMode, startMode, pickType, selectMode, orientation);
    }

    public static Class<?> getTargetActivity() {
        if (targetActivity != null) {
            return targetActivity;
        }
        return resultActivity != null ? resultActivity : editActivityClass;
    }

    public static Long getGroupId() {
        return groupId != null ? groupId : recordId;
    }

    private static int firstPositive(int... values) {
        for (int v : values) {
            if (v > 0) {
                return v;
            }
        }
        return 0;
    }
}
