package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import app.promo.image.engine.ImageLoaderContract;
import app.promo.permission.PermissionCallback;
import app.promo.picker.builder.PhotoPicker;
import app.promo.picker.setting.PhotoPickerSettings;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.R;

/**
 * The app-wide static helpers: sizes, preferences, the shared dialogs, the album picker, files,
 * permissions, QR codes, and the flags of the beauty SDK (com.zenrovo.sdk).
 */
public class AppUtils {
    /** Set by MtSDK.enableLog; logError writes only while it is on. */
    public static boolean logEnabled = false;
    /** Set once the SDK's native library is loaded. */
    public static boolean sdkReady = false;
    /** The SDK's resource URL: from setResUrl, else from the authorization response. */
    public static String extraText = "";

    public static final String PREFERENCES_NAME = "cuthome_preferences";
    /** The request code of requestPermissions; MainTabActivity acts on it. */
    public static final int PERMISSION_REQUEST_CODE = 12;
    /** The folder of the SDK's model files, in assets and under getResourceDir. */
    public static final String MODEL_ASSET_DIR = "mt_resource";

    // ---- sizes ----

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        return systemDimension("status_bar_height");
    }

    public static int getNavigationBarHeight() {
        return systemDimension("navigation_bar_height");
    }

    private static int systemDimension(String name) {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** True when the display's real size is larger than the part the app may use. */
    public static boolean hasNavigationBar(WindowManager windowManager) {
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(real);
        windowManager.getDefaultDisplay().getMetrics(usable);
        return real.heightPixels > usable.heightPixels || real.widthPixels > usable.widthPixels;
    }

    public static boolean isLargeScreen(Activity activity) {
        int size = activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    // ---- keyboard ----

    public static void toggleKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /** Hides the soft keyboard before the activity opens another screen. */
    public static void prepareActivity(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    // ---- preferences ----

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /** Stores a String, Integer, Boolean, Float or Long; any other value is stored as its text. */
    public static void putPreference(Context context, String key, Object value) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /** Reads the value stored under key as the type of defaultValue, or defaultValue. */
    public static Object getPreference(Context context, String key, Object defaultValue) {
        SharedPreferences sp = preferences(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }

    /** Stores an object as Base64 of its Gson JSON. */
    public static void putEncodedPreference(Context context, String key, Object value) {
        String json = new Gson().toJson(value);
        String encoded = Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        preferences(context).edit().putString(key, encoded).apply();
    }

    /** The object stored by putEncodedPreference, or null when there is none or it is unreadable. */
    public static <T> T getObjectPreference(Context context, String key, Class<T> type) {
        String encoded = preferences(context).getString(key, null);
        if (encoded == null || encoded.isEmpty()) {
            return null;
        }
        try {
            String json = new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
            return new Gson().fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- dialogs: each shows one layout and returns the dialog, so callers can find its views ----

    private static AlertDialog showDialog(Context context, int layout) {
        return showDialog(context, layout, true);
    }

    private static AlertDialog showDialog(Context context, int layout, boolean cancelable) {
        final View view = LayoutInflater.from(context).inflate(layout, null, false);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(cancelable).create();
        // One layout serves callers that use different views, so what no caller uses is hidden
        // before each frame (the callers wire their views right after this returns).
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                showUsedViews(view);
                return true;
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Views tagged "section" or "button" show only while they (or a view inside) have a click
     * listener, views tagged "text" only while they have text. Only visibility set here is undone
     * here, so a view a caller hides stays hidden. Returns whether view holds a click listener.
     */
    static boolean showUsedViews(View view) {
        boolean used = view.hasOnClickListeners();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                used |= showUsedViews(group.getChildAt(i));
            }
        }
        Object tag = view.getTag();
        if (tag instanceof String) {
            String kind = ((String) tag).replace(HIDDEN, "");
            boolean show = "text".equals(kind) ? ((TextView) view).getText().length() > 0 : used;
            boolean hiddenHere = ((String) tag).endsWith(HIDDEN);
            if (("section".equals(kind) || "button".equals(kind) || "text".equals(kind))) {
                if (!show && view.getVisibility() == View.VISIBLE) {
                    view.setVisibility(View.GONE);
                    view.setTag(kind + HIDDEN);
                } else if (show && hiddenHere) {
                    view.setVisibility(View.VISIBLE);
                    view.setTag(kind);
                }
            }
        }
        return used;
    }

    private static final String HIDDEN = ":hidden";

    /** Confirmation with a message and a confirm button (ids of every caller). */
    public static AlertDialog showConfirmDialog(Context context) {
        return showDialog(context, R.layout.dialog_common_confirm);
    }

    /** Name input with title and confirm. */
    public static AlertDialog showPermissionDialog(Context context) {
        return showDialog(context, R.layout.dialog_name_input);
    }

    /** Single-line input with title and ok. */
    public static AlertDialog showInputDialog(Context context) {
        return showDialog(context, R.layout.dialog_input);
    }

    /** Centered card dialog (recommend card / live submit). */
    public static AlertDialog showCenterDialog(Context context) {
        return showDialog(context, R.layout.dialog_center_card);
    }

    /** A list menu along the bottom of the screen. */
    public static AlertDialog showBottomDialog(Context context) {
        AlertDialog dialog = showDialog(context, R.layout.dialog_bottom_menu);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /** A list menu in the middle of the screen. */
    public static AlertDialog showMenuDialog(Context context) {
        return showDialog(context, R.layout.dialog_menu);
    }

    /** The privacy-policy consent; it has to be answered with its buttons. */
    public static AlertDialog showLoadingDialog(Context context) {
        return showDialog(context, R.layout.dialog_privacy, false);
    }

    /** Address input for the controller / multi-camera connection. */
    public static AlertDialog showRateDialog(Context context) {
        return showDialog(context, R.layout.dialog_connect);
    }

    /** The app update dialog with download progress. */
    public static AlertDialog showSliderDialog(Context context) {
        return showDialog(context, R.layout.dialog_update);
    }

    /** Pin-card input over the QR card. */
    public static AlertDialog showQrDialog(Context context) {
        return showDialog(context, R.layout.dialog_qr_nickname);
    }

    /** Tip with title, content and cancel / confirm buttons. */
    public static AlertDialog createTipDialog(Context context) {
        return showDialog(context, R.layout.dialog_tip);
    }

    // ---- album picker: reset the settings, then the caller sets them and calls start ----

    /**
     * An album picker started from the activity, listing images until asked for more. The album
     * lists no camera entry, so showCamera is not used.
     */
    public static PhotoPicker createActivityPicker(Activity activity, boolean showCamera, ImageLoaderContract loader) {
        PhotoPicker.clear();
        PhotoPickerSettings.imageLoader = loader;
        return PhotoPicker.instance = new PhotoPicker(activity, PhotoPicker.TYPE_IMAGE);
    }

    public static PhotoPicker createAlbum(Activity activity, boolean showCamera, ImageLoaderContract loader) {
        return createActivityPicker(activity, showCamera, loader);
    }

    /** Like createActivityPicker; the result goes to the fragment. */
    public static PhotoPicker createFragmentPicker(Fragment fragment, boolean showCamera, ImageLoaderContract loader) {
        PhotoPicker.clear();
        PhotoPickerSettings.imageLoader = loader;
        return PhotoPicker.instance = new PhotoPicker(fragment, PhotoPicker.TYPE_IMAGE);
    }

    public static PhotoPicker createPhotoPicker(Fragment fragment, boolean showCamera, ImageLoaderContract loader) {
        return createFragmentPicker(fragment, showCamera, loader);
    }

    // ---- permissions ----

    /**
     * True when every permission is already granted. Otherwise asks for the missing ones with
     * PERMISSION_REQUEST_CODE and returns false; the answer reaches onRequestPermissionsResult.
     */
    public static boolean requestPermissions(Activity activity, String... permissions) {
        java.util.List<String> missing = new java.util.ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        activity.requestPermissions(missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        return false;
    }

    /**
     * Reports a permission answer: onSuccess when all were granted; onDenied and onShouldShow when
     * the system may still ask; onDeniedPermanently, onPermanentlyDenied and onFailed when a denial
     * is final; onCancel when the request returned nothing.
     */
    public static void handlePermissionResult(Activity activity, String[] permissions, int[] grantResults,
                                              PermissionCallback callback) {
        if (grantResults == null || grantResults.length == 0) {
            callback.onCancel();
            return;
        }
        boolean denied = false;
        boolean permanently = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied = true;
                if (i < permissions.length && !activity.shouldShowRequestPermissionRationale(permissions[i])) {
                    permanently = true;
                }
            }
        }
        if (!denied) {
            callback.onSuccess();
        } else if (permanently) {
            callback.onDeniedPermanently();
            callback.onPermanentlyDenied();
            callback.onFailed();
        } else {
            callback.onDenied();
            callback.onShouldShow();
        }
    }

    // ---- drawables, bitmaps, GL ----

    /**
     * A rectangle with the given corner radius: filled with color, or (filled false) a transparent
     * one outlined in color strokeWidth wide.
     */
    public static GradientDrawable createRoundedDrawable(int radius, int color, boolean filled, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColor(filled ? color : Color.TRANSPARENT);
        if (!filled || strokeWidth > 0) {
            drawable.setStroke(strokeWidth, color);
        }
        return drawable;
    }

    /** A QR code of content, width x height, with margin modules of quiet zone and an optional logo in the middle. */
    public static Bitmap createQrCode(String content, int width, int height, Bitmap logo, int margin) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, margin);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            // The logo covers a fifth of the width, which the code's error correction tolerates.
            int side = width / 5;
            Bitmap scaled = Bitmap.createScaledBitmap(logo, side, side * logo.getHeight() / Math.max(1, logo.getWidth()), true);
            new Canvas(bitmap).drawBitmap(scaled, (width - scaled.getWidth()) / 2f, (height - scaled.getHeight()) / 2f, null);
        }
        return bitmap;
    }

    public static Bitmap createQRCode4U(String content, int width, int height, Bitmap logo, int margin) {
        return createQrCode(content, width, height, logo, margin);
    }

    /** A texture for a camera SurfaceTexture; call on the GL thread. */
    public static int createOesTexture() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0]);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return textures[0];
    }

    /** Writes the bitmap as PNG to path; null when there is no bitmap or the write fails. */
    public static File saveBitmapToFile(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /** Saves the bitmap as dir/prefix + time + ".png", and registers it with the gallery when scan is set. */
    public static File saveBitmap(Context context, String dir, String prefix, Bitmap bitmap, boolean scan) {
        File file = saveBitmapToFile(bitmap, dir + File.separator + prefix + System.currentTimeMillis() + ".png");
        if (file != null && scan) {
            scanFiles(context, file);
        }
        return file;
    }

    /** Lets the media scanner index a new file so galleries show it. */
    public static void scanFiles(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    /** The first frame of a video, or null. */
    public static Bitmap getVideoFrame(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** A media file's duration in ms, 0 for images or unreadable files. */
    public static long getVideoDuration(String path) {
        String duration = extractMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION);
        try {
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether a media file has a sound track; false for unreadable files. */
    public static boolean hasAudio(String path) {
        return "yes".equals(extractMetadata(path, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO));
    }

    /** One metadata value of a media file, or null where the file can't be read. */
    private static String extractMetadata(String path, int key) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.extractMetadata(key);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** A content uri of the app's FileProvider for file, or a file uri where it does not cover it. */
    public static Uri getFileUri(Context context, File file) {
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            return Uri.fromFile(file);
        }
    }

    // ---- folders and files ----

    /** The app's own folder on external storage (internal storage when there is none). */
    public static String getAppDir() {
        Context context = App.appInstance;
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    /** The cache folder on external storage (internal storage when there is none). */
    public static String getCacheDirPath() {
        Context context = App.appInstance;
        File dir = context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getAbsolutePath();
    }

    /** getAppDir()/name, created when missing. */
    public static String getFilePath(String name) {
        File dir = new File(getAppDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getDirPath(String name) {
        return getFilePath(name);
    }

    /** "/a/b/c.png" gives "c.png"; null gives "". */
    public static String getFileNameFromPath(String path) {
        if (path == null) {
            return "";
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static String formatDateTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /** 512 gives "512B", 1536 "1.50KB", then MB and GB. */
    public static String formatFileSize(double bytes) {
        DecimalFormat format = new DecimalFormat("0.00");
        if (bytes < 1024) {
            return (long) bytes + "B";
        } else if (bytes < 1024 * 1024) {
            return format.format(bytes / 1024) + "KB";
        } else if (bytes < 1024L * 1024 * 1024) {
            return format.format(bytes / (1024 * 1024)) + "MB";
        }
        return format.format(bytes / (1024L * 1024 * 1024)) + "GB";
    }

    /** Bytes of all files under folder; 0 for null or a missing folder. */
    public static long getFolderSize(File folder) {
        if (folder == null || !folder.exists()) {
            return 0;
        }
        if (folder.isFile()) {
            return folder.length();
        }
        long size = 0;
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /** Deletes the folder's contents and keeps the (possibly new) empty folder. */
    public static void clearDirectory(File folder) {
        if (folder.exists()) {
            File[] children = folder.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteDirectory(child);
                }
            }
        } else {
            folder.mkdirs();
        }
    }

    /** Deletes a file or a folder with everything in it; true when nothing is left. */
    public static boolean deleteDirectory(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDirectory(child);
            }
        }
        return file.delete();
    }

    public static void deleteFilesRecursively(File file) {
        deleteDirectory(file);
    }

    /** Deletes the folder at path with its contents; true when it is gone. */
    public static boolean deleteFolderContents(String path) {
        return deleteDirectory(new File(path));
    }

    // ---- misc ----

    public static void launchWeChat(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The first IPv4 address of the Wi-Fi interface (else of any active interface), or "0.0.0.0". */
    public static String getWifiIpAddress() {
        String fallback = null;
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        if (nif.getName().startsWith("wlan")) {
                            return address.getHostAddress();
                        }
                        if (fallback == null) {
                            fallback = address.getHostAddress();
                        }
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            // no interfaces to read
        }
        return fallback != null ? fallback : "0.0.0.0";
    }

    /** The wrapper class of a primitive type (int gives Integer); other classes unchanged. */
    public static Class<?> toWrapperClass(Class<?> type) {
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        if (type == void.class) return Void.class;
        return type;
    }

    // ---- beauty SDK (com.zenrovo.sdk) ----

    public static void logError(String tag, String message) {
        if (logEnabled) {
            Log.e(tag, message);
        }
    }

    /** Where the SDK's model files live. */
    public static String getResourceDir(Context context) {
        return new File(context.getFilesDir(), MODEL_ASSET_DIR).getAbsolutePath();
    }

    /** Copies the SDK's model files from assets/mt_resource to getResourceDir, skipping those already there. */
    public static void copyModelResources(Context context) {
        copyAssets(context.getAssets(), MODEL_ASSET_DIR, new File(getResourceDir(context)));
    }

    private static void copyAssets(AssetManager assets, String assetPath, File target) {
        String[] names;
        try {
            names = assets.list(assetPath);
        } catch (IOException e) {
            return;
        }
        if (names == null || names.length == 0) {
            // A file (or a missing folder, which open() rejects).
            if (target.exists()) {
                return;
            }
            try (InputStream in = assets.open(assetPath)) {
                File parent = target.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                try (OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            } catch (IOException e) {
                logError("AppUtils", "copy " + assetPath + ": " + e.getMessage());
                target.delete();
            }
            return;
        }
        target.mkdirs();
        for (String name : names) {
            copyAssets(assets, assetPath + "/" + name, new File(target, name));
        }
    }
}
