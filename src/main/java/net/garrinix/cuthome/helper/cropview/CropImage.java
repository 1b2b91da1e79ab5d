/*
 * Draws a bitmap scaled to fit inside the view's padded area, centred and optionally rotated, and
 * dims the part of the fitted image outside cropRect with a translucent overlay. onMeasure records
 * the padded size; setImageURI, applyImageDrawable and onLayout then call fitImage, which derives
 * center, scale and displayRect from that size and sets ready. onDraw rebuilds drawMatrix from the
 * shared center, scale and rotation fields and paints the bitmap and overlay. Before the first
 * measure the sizes are zero, so fitImage returns early and the next onLayout does the fit. The
 * static loadBitmap reads the source's rotation into exifRotation and decodes a subsampled bitmap
 * sized to the view.
 */
package net.garrinix.cuthome.helper.cropview;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.opengl.GLES10;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import app.core.view.image.crop.util.CropUtils;
import app.core.view.image.crop.util.Logger;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class CropImage extends ImageView {
    /**
     * Reuses the EXIF "undefined" orientation constant as the no-rotation value.
     */
    public static final int ROTATION_NONE = ExifInterface.ORIENTATION_UNDEFINED;

    /**
     * Axis-aligned bounds of the fitted image in view coordinates. fitImage sets it and onDraw
     * reads it; it stays null until fitImage first completes, and onDraw does not recompute it.
     */
    public RectF displayRect;

    /**
     * The high byte is alpha, so the overlay is translucent rather than opaque.
     */
    public int overlayColor = 0xBB7C55FF;
    /**
     * Padded content width and height from onMeasure. A zero in either makes fitImage return
     * without fitting.
     */
    public int viewWidth = 0;
    public int viewHeight = 0;

    //旋转
    public PointF center = new PointF();

    public Paint bitmapPaint;
    public Paint overlayPaint;
    public Matrix drawMatrix = null;

    public float scale = 1f;
    /**
     * Degrees, passed to postRotate around center.
     */
    public float rotation = 0f;
    /**
     * Intrinsic drawable size, or the view size when the drawable reports none.
     */
    public float bitmapWidth = 0f;
    public float bitmapHeight = 0f;

    /**
     * Hole punched in the overlay. It is empty by default, which leaves the whole image dimmed.
     */
    public RectF cropRect = new RectF();

    /**
     * Gates onDraw. Only fitImage sets it true, and setImageURI clears it.
     */
    public boolean ready = false;

    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public Uri sourceUri = null;
    /**
     * Written by loadBitmap: 0, 90, 180 or 270 from EXIF, or the media store's orientation value.
     */
    public int exifRotation = 0;
    public AtomicBoolean busy = new AtomicBoolean(false);

    public ExecutorService executor = Executors.newSingleThreadExecutor();

    public CropImage(Context context) {
        this(context, null);
    }

    public CropImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        bitmapPaint = new Paint();
        bitmapPaint.setFilterBitmap(true);
        overlayPaint = new Paint();
        drawMatrix = new Matrix();
        setScale(1f);
    }

    public Bitmap getImageBitmap() {
        return getBitmap();
    }

    public RectF getImageRect() {
        return displayRect;
    }

    /**
     * Returns null for a missing or non-bitmap drawable, so onDraw skips drawing in that case.
     */
    private Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        if (drawable == null || !(drawable instanceof BitmapDrawable)) {
            return null;
        }
        return ((BitmapDrawable) drawable).getBitmap();
    }

    /**
     * Decodes the full-resolution source without subsampling. It returns null when sourceUri is
     * null, the file is not found, or decoding fails.
     */
    public Bitmap getOriginBitmap() {
        Bitmap bitmap = null;
        try {
            if (sourceUri != null) {
                InputStream in = getContext().getContentResolver().openInputStream(sourceUri);
                try {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    CropUtils.closeQuietly(in);
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private void setCenter(PointF center) {
        this.center = center;
    }

    private void setScale(float scale) {
        this.scale = scale;
    }

    @Override
    public void onDetachedFromWindow() {
        // After shutdown the executor accepts no new tasks, even if the view is attached again.
        executor.shutdown();
        super.onDetachedFromWindow();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Log.i("onLayout", "子View");
        if (getDrawable() != null) {
            fitImage(viewWidth, viewHeight);
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        // Cleared first so onDraw skips the new image until fitImage succeeds. If the view is not
        // measured yet, it stays false until onLayout.
        ready = false;
        super.setImageURI(uri);
        if (getDrawable() != null) {
            fitImage(viewWidth, viewHeight);
        }
    }

    private void setImageDrawableInternal(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (getDrawable() != null) {
            fitImage(viewWidth, viewHeight);
        }
    }

    /**
     * Static entry that sets a drawable and refits at once. Calls that go straight to
     * setImageDrawable are refit only when onLayout next runs.
     */
    public static void applyImageDrawable(CropImage cropImage, Drawable drawable) {
        cropImage.setImageDrawableInternal(drawable);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes whatever the mode, so wrap_content fills the offered space. An
        // UNSPECIFIED spec of 0 leaves the image unfitted.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        viewWidth = width - getPaddingLeft() - getPaddingRight();
        viewHeight = height - getPaddingTop() - getPaddingBottom();
    }

    /**
     * Order matters: translate so the bitmap's centre lands on center, then scale and rotate about
     * that point so it stays fixed. Example: bitmap 400x200 with center (300,300) gives translate
     * (100,200), which moves pixel (200,100) to (300,300).
     */
    public final void updateMatrix() {
        drawMatrix.reset();
        drawMatrix.setTranslate(center.x - bitmapWidth * 0.5F, center.y - bitmapHeight * 0.5F);
        drawMatrix.postScale(scale, scale, center.x, center.y);
        drawMatrix.postRotate(rotation, center.x, center.y);
    }

    /**
     * Chooses the scale at which the whole image, after rotation, fits the padded area. Example:
     * view 1080x1920 and bitmap 4000x3000 with no rotation give ratio 0.5625 and imageRatio 1.333,
     * so scale = 1080/4000 = 0.27 and the image shows at 1080x810.
     */
    public final void fitImage(int viewWidth, int viewHeight) {
        if ((viewWidth == 0) || (viewHeight == 0)) return;
        final float newScale;
        setCenter(new PointF(viewWidth * 0.5f + getPaddingLeft(), viewHeight * 0.5f + getPaddingTop()));
        final float newRotation = rotation;
        bitmapWidth = getDrawable().getIntrinsicWidth();
        bitmapHeight = getDrawable().getIntrinsicHeight();
        // True for 90 and 270 degrees; the bitmap's sides are then swapped when comparing aspect
        // ratios.
        final boolean rotated = newRotation % 180 != 0;

        // getIntrinsicWidth/Height return -1 for drawables without a size. Falling back to the
        // view size makes the scale 1.
        if (bitmapWidth <= 0) bitmapWidth = viewWidth;
        if (bitmapHeight <= 0) bitmapHeight = viewHeight;

        float ratio = viewWidth / (float) viewHeight;
        float imageRatio = rotated
                ? bitmapHeight / (float) bitmapWidth
                : bitmapWidth / (float) bitmapHeight;

        //如果图片宽高比大于view的宽高比
        if (imageRatio >= ratio) {
            // Image relatively wider than the view: match widths. Rotated 90 degrees, the same
            // 4000x3000 bitmap has imageRatio 0.75 and gets scale 1080/3000 = 0.36.
            newScale = rotated
                    ? viewWidth / (float) bitmapHeight
                    : viewWidth / (float) bitmapWidth;
        } else if (imageRatio < ratio) {
            // Image relatively taller than the view: match heights.
            newScale = rotated
                    ? viewHeight / (float) bitmapWidth
                    : viewHeight / (float) bitmapHeight;
        } else {
            newScale = 1f;
        }

        setScale(newScale);
        updateMatrix();

        // mapRect returns the axis-aligned bounds of the transformed rectangle, so after a
        // 90-degree rotation displayRect is the rotated footprint.
        RectF drawRect = new RectF(0, 0, bitmapWidth, bitmapHeight);
        RectF _displayRect = new RectF();
        drawMatrix.mapRect(_displayRect, drawRect);
        displayRect = _displayRect;

        ready = true;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        if (ready) {
            // The matrix is rebuilt on every draw, so changes to center, scale or rotation show
            // after invalidate. displayRect keeps its value from the last fitImage.
            updateMatrix();
            Bitmap bitmap = getBitmap();
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, drawMatrix, bitmapPaint);
                overlayPaint.setAntiAlias(true);
                overlayPaint.setFilterBitmap(true);
                overlayPaint.setColor(overlayColor);
                overlayPaint.setStyle(Paint.Style.FILL);

                Path path = new Path();
                // Rounding outward to whole pixels lets the overlay cover the image's fractional
                // edges.
                RectF _displayRect = new RectF(
                        (float) Math.floor(displayRect.left),
                        (float) Math.floor(displayRect.top),
                        (float) Math.ceil(displayRect.right),
                        (float) Math.ceil(displayRect.bottom));
                path.addRect(_displayRect, Path.Direction.CW);
                // Opposite directions under the default non-zero winding fill leave cropRect as a
                // hole. Only image area outside the crop is dimmed.
                path.addRect(cropRect, Path.Direction.CCW);
                canvas.drawPath(path, overlayPaint);
            }
        }
    }

    /**
     * Finds the source rotation and stores it in exifRotation, then decodes a subsampled bitmap.
     * It returns null if the stream cannot be opened or decoded.
     */
    public static Bitmap loadBitmap(CropImage cropImage, Uri uri) {
        if (uri == null) {
            throw new IllegalStateException("Source Uri must not be null.");
        }
        Context context = cropImage.getContext();
        Uri sourceUri = uri;

        // determine the rotation of the source image
        int rotation = 0;
        // Media-store authorities expose an orientation column in degrees. A query failure falls
        // back to 0.
        if (sourceUri.getAuthority().toLowerCase().endsWith("media")) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(sourceUri, new String[]{"orientation"}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    rotation = cursor.getInt(0);
                }
            } catch (RuntimeException e) {
                rotation = 0;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else {
            // Otherwise a local file path is resolved so the EXIF orientation can be read.
            File file = null;
            String path = null;
            if (DocumentsContract.isDocumentUri(context, sourceUri)) {
                if ("com.android.externalstorage.documents".equals(sourceUri.getAuthority())) {
                    // An id such as "primary:Pictures/a.jpg" maps to the external storage
                    // directory plus "/Pictures/a.jpg". Other volumes leave path null.
                    String[] split = DocumentsContract.getDocumentId(sourceUri).split(":");
                    if ("primary".equalsIgnoreCase(split[0])) {
                        path = Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                } else if ("com.android.providers.downloads.documents".equals(sourceUri.getAuthority())) {
                    String documentId = DocumentsContract.getDocumentId(sourceUri);
                    // A "raw:" id holds a file path directly. Otherwise a numeric id is looked up;
                    // any other id leaves path null.
                    if (documentId != null && documentId.startsWith("raw:")) {
                        path = documentId.substring(4);
                    } else {
                        try {
                            path = CropUtils.getDataColumn(context,
                                    ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                            Long.valueOf(documentId)), null, null);
                        } catch (NumberFormatException e) {
                            path = null;
                        }
                    }
                } else if ("com.android.providers.media.documents".equals(sourceUri.getAuthority())) {
                    // An id such as "image:42" selects the images table and looks up the row with
                    // _id 42.
                    String[] split = DocumentsContract.getDocumentId(sourceUri).split(":");
                    String type = split[0];
                    Uri contentUri = "image".equals(type) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            : "video".equals(type) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            : "audio".equals(type) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : null;
                    path = CropUtils.getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                } else if ("com.google.android.apps.docs.storage".equals(sourceUri.getAuthority())) {
                    // copy the document into a temporary cache file
                    String tmpPath = new File(context.getCacheDir(), "tmp").getAbsolutePath();
                    FileInputStream input = null;
                    FileOutputStream output = null;
                    ParcelFileDescriptor descriptor = null;
                    try {
                        descriptor = context.getContentResolver()
                                .openFileDescriptor(sourceUri, "r");
                        if (descriptor != null) {
                            FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
                            input = new FileInputStream(fileDescriptor);
                            output = new FileOutputStream(tmpPath);
                            byte[] buffer = new byte[4096];
                            int read;
                            while ((read = input.read(buffer)) != -1) {
                                output.write(buffer, 0, read);
                            }
                            file = new File(tmpPath);
                        }
                    } catch (IOException e) {
                        file = null;
                    } finally {
                        CropUtils.closeQuietly(input);
                        CropUtils.closeQuietly(output);
                        if (descriptor != null) {
                            try {
                                descriptor.close();
                            } catch (IOException e) {
                                Logger.error(e.getMessage());
                            }
                        }
                    }
                }
            } else if ("content".equalsIgnoreCase(sourceUri.getScheme())) {
                if ("com.google.android.apps.photos.content".equals(sourceUri.getAuthority())) {
                    // For these URIs the last path segment is used directly as the file path.
                    path = sourceUri.getLastPathSegment();
                } else {
                    path = CropUtils.getDataColumn(context, sourceUri, null, null);
                }
            } else if ("file".equalsIgnoreCase(sourceUri.getScheme())) {
                path = sourceUri.getPath();
            }
            // A resolved path replaces file. In the copy branch path stays null, so the cached
            // file is kept.
            if (path != null) {
                file = new File(path);
            }

            if (file != null) {
                try {
                    // Only the three pure rotations are mapped. Flipped, transposed or undefined
                    // orientations leave rotation at its prior value.
                    int orientation = new ExifInterface(file.getAbsolutePath())
                            .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                    if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                        rotation = 180;
                    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                        rotation = 90;
                    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                        rotation = 270;
                    }
                } catch (IOException e) {
                    String message = "An error occurred while getting the exif data: " + e.getMessage();
                    if (Logger.enabled) {
                        Log.e("SimpleCropView", message, e);
                    }
                }
            }
        }
        // Stored before decoding, so it is set even when the decode below fails.
        cropImage.exifRotation = rotation;

        int[] maxSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        // Starts from the GL maximum texture size capped at 4096, or 2048 when the query yields 0.
        int requestSize = maxSize[0] > 0 ? Math.min(maxSize[0], 4096) : 2048;
        int viewSize = Math.max(cropImage.viewWidth, cropImage.viewHeight);
        // A measured view overrides the texture limit. Example: a 1080x1920 view requests 1920.
        if (viewSize != 0) requestSize = viewSize;

        Bitmap bitmap = null;
        InputStream stream = null;
        try {
            // A fresh stream is opened for the pixel decode.
            stream = context.getContentResolver().openInputStream(sourceUri);
            if (stream != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = CropUtils.calculateInSampleSize(context, sourceUri, requestSize);
                options.inJustDecodeBounds = false;
                // Decodes at the sample size CropUtils derives from requestSize.
                bitmap = BitmapFactory.decodeStream(stream, null, options);
            }
        } catch (FileNotFoundException e) {
            Logger.error(e.getMessage());
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    Logger.error(e.getMessage());
                }
            }
        }
        return bitmap;
    }
}
