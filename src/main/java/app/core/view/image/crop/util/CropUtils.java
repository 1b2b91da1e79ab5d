package app.core.view.image.crop.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * File helpers of the crop view: the file path behind a content Uri, quiet closing of streams,
 * and the sample size that decodes an image at about the requested size.
 */
public class CropUtils {

    /**
     * The "_data" column of the first row the query finds, or null when there is none or the
     * provider refuses the query.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        if (uri == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex("_data");
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (RuntimeException e) {
            Logger.error(e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * The largest power of two that keeps the longer side of the image at or above requestSize,
     * e.g. a 4000 px image for 1920 px gives 2. It is 1 when the bounds can't be read.
     */
    public static int calculateInSampleSize(Context context, Uri sourceUri, int requestSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream stream = null;
        try {
            stream = context.getContentResolver().openInputStream(sourceUri);
            BitmapFactory.decodeStream(stream, null, options);
        } catch (IOException | RuntimeException e) {
            Logger.error(e.getMessage());
            return 1;
        } finally {
            closeQuietly(stream);
        }
        int longer = Math.max(options.outWidth, options.outHeight);
        int inSampleSize = 1;
        if (requestSize <= 0) {
            return inSampleSize;
        }
        while (longer / (inSampleSize * 2) >= requestSize) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
