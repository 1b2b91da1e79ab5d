package net.garrinix.cuthome.push.crop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import net.garrinix.cuthome.helper.easyphotos.models.album.entity.Photo;

import app.util2.ToastUtils;

/**
 * Crops the picked photo (extra "keyOfEasyPhotosResult", the first entry) to the ratio
 * aspect_x:aspect_y, at most max_x by max_y pixels, and writes it as PNG (as_png) or JPEG to the
 * file Uri in MediaStore.EXTRA_OUTPUT. The frame is moved by dragging and resized by pinching.
 * Returns RESULT_OK with the output Uri as data, or RESULT_CANCELED.
 */
public class CropImageActivity extends AppCompatActivity {
    public CropFrameView cropView;
    public Bitmap bitmap;
    public Uri outputUri;
    public int aspectX, aspectY, maxX, maxY;
    public boolean asPng;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        aspectX = intent.getIntExtra("aspect_x", 1);
        aspectY = intent.getIntExtra("aspect_y", 1);
        maxX = intent.getIntExtra("max_x", 0);
        maxY = intent.getIntExtra("max_y", 0);
        asPng = intent.getBooleanExtra("as_png", false);
        outputUri = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ArrayList<Parcelable> photos = intent.getParcelableArrayListExtra("keyOfEasyPhotosResult");
        if (photos != null && !photos.isEmpty()) {
            bitmap = loadBitmap((Photo) photos.get(0));
        }
        if (bitmap == null || outputUri == null) {
            ToastUtils.showShortToast(this, "图片加载失败");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        cropView = new CropFrameView(this);
        root.addView(cropView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancelText = barButton("取消");
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        TextView doneText = barButton("完成");
        doneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCrop();
            }
        });
        bar.addView(cancelText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(doneText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    public final TextView barButton(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16f);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /**
     * Decoded at most 2048 pixels on the longer side.
     */
    public final Bitmap loadBitmap(Photo photo) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(photo, options);
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > 2048) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            return decode(photo, options);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final Bitmap decode(Photo photo, BitmapFactory.Options options) throws Exception {
        if (photo.path != null && !photo.path.isEmpty()) {
            return BitmapFactory.decodeFile(photo.path, options);
        }
        try (InputStream in = getContentResolver().openInputStream(photo.uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    public final void saveCrop() {
        RectF crop = cropView.bitmapCropRect();
        Rect src = new Rect(Math.round(crop.left), Math.round(crop.top), Math.round(crop.right), Math.round(crop.bottom));
        int width = src.width();
        int height = src.height();
        // 超过最大尺寸时按比例缩小
        float scale = 1f;
        if (maxX > 0 && width > maxX) {
            scale = Math.min(scale, (float) maxX / width);
        }
        if (maxY > 0 && height > maxY) {
            scale = Math.min(scale, (float) maxY / height);
        }
        int outWidth = Math.max(1, Math.round(width * scale));
        int outHeight = Math.max(1, Math.round(height * scale));
        Bitmap result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(bitmap, src, new Rect(0, 0, outWidth, outHeight), new Paint(Paint.FILTER_BITMAP_FLAG));
        try (OutputStream out = "file".equals(outputUri.getScheme())
                ? new FileOutputStream(outputUri.getPath())
                : getContentResolver().openOutputStream(outputUri)) {
            result.compress(asPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShortToast(this, "保存失败");
            return;
        }
        setResult(RESULT_OK, new Intent().setData(outputUri));
        finish();
    }

    /**
     * Shows the bitmap fitted in the view with a frame of the wanted ratio over it.
     */
    public class CropFrameView extends View {
        public final RectF imageRect = new RectF();
        public final RectF frameRect = new RectF();
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        public final ScaleGestureDetector scaleDetector;
        public float lastX, lastY;

        public CropFrameView(Context context) {
            super(context);
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    resizeFrame(detector.getScaleFactor());
                    return true;
                }
            });
        }

        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
            float imageWidth = bitmap.getWidth() * scale;
            float imageHeight = bitmap.getHeight() * scale;
            imageRect.set((w - imageWidth) / 2, (h - imageHeight) / 2, (w + imageWidth) / 2, (h + imageHeight) / 2);
            // 初始为图片内最大的裁剪框
            float frameWidth = Math.min(imageWidth, imageHeight * aspectX / aspectY);
            float frameHeight = frameWidth * aspectY / aspectX;
            frameRect.set(imageRect.centerX() - frameWidth / 2, imageRect.centerY() - frameHeight / 2,
                    imageRect.centerX() + frameWidth / 2, imageRect.centerY() + frameHeight / 2);
        }

        public final void resizeFrame(float factor) {
            float maxWidth = Math.min(imageRect.width(), imageRect.height() * aspectX / aspectY);
            float width = Math.max(Math.min(frameRect.width() * factor, maxWidth), maxWidth / 5);
            float height = width * aspectY / aspectX;
            float cx = frameRect.centerX();
            float cy = frameRect.centerY();
            frameRect.set(cx - width / 2, cy - height / 2, cx + width / 2, cy + height / 2);
            moveFrame(0, 0);
        }

        /**
         * Moves the frame, kept inside the image.
         */
        public final void moveFrame(float dx, float dy) {
            dx = Math.max(imageRect.left - frameRect.left, Math.min(dx, imageRect.right - frameRect.right));
            dy = Math.max(imageRect.top - frameRect.top, Math.min(dy, imageRect.bottom - frameRect.bottom));
            frameRect.offset(dx, dy);
            invalidate();
        }

        /**
         * The frame in bitmap pixels.
         */
        public final RectF bitmapCropRect() {
            float scale = bitmap.getWidth() / imageRect.width();
            return new RectF((frameRect.left - imageRect.left) * scale, (frameRect.top - imageRect.top) * scale,
                    (frameRect.right - imageRect.left) * scale, (frameRect.bottom - imageRect.top) * scale);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            scaleDetector.onTouchEvent(event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                        moveFrame(event.getX() - lastX, event.getY() - lastY);
                    }
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // 抬起的手指之外的那一个继续拖动
                    int keep = event.getActionIndex() == 0 ? 1 : 0;
                    lastX = event.getX(keep);
                    lastY = event.getY(keep);
                    break;
            }
            return true;
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawBitmap(bitmap, null, imageRect, paint);
            // 框外变暗
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0x99000000);
            canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, frameRect.top, paint);
            canvas.drawRect(imageRect.left, frameRect.bottom, imageRect.right, imageRect.bottom, paint);
            canvas.drawRect(imageRect.left, frameRect.top, frameRect.left, frameRect.bottom, paint);
            canvas.drawRect(frameRect.right, frameRect.top, imageRect.right, frameRect.bottom, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
            paint.setColor(Color.WHITE);
            canvas.drawRect(frameRect, paint);
        }
    }
}
