package net.garrinix.cuthome.helper.easyphotos.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import net.garrinix.cuthome.helper.easyphotos.models.album.entity.Photo;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.base.ThreadPools;
import app.config.StorageConfig;
import app.puzzle.save.BitmapSaver;
import app.puzzle.save.SaveResultTarget;

/**
 * 拼图：把选中的图片排成格子拼成一张图，保存为 PNG 后把结果照片交回（"keyOfEasyPhotosResult"）。
 * The pictures come under AlbumSelectorActivity.KEY_RESULT; BitmapSaver writes the image and
 * finishes this screen through SaveResultHandler.
 */
public class PuzzleActivity extends AppCompatActivity {

    public PuzzleView puzzleView;
    public boolean saving;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFF111111);

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = barButton(bar, "返回");
        TextView title = barButton(bar, "拼图");
        title.setGravity(Gravity.CENTER);
        title.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView save = barButton(bar, "保存");
        root.addView(bar);

        puzzleView = new PuzzleView(this);
        root.addView(puzzleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        List<Photo> photos = getIntent().getParcelableArrayListExtra(AlbumSelectorActivity.KEY_RESULT);
        if (photos != null) {
            for (Photo photo : photos) {
                Bitmap bitmap = decode(photo);
                if (bitmap != null) {
                    puzzleView.bitmaps.add(bitmap);
                }
            }
        }
        if (puzzleView.bitmaps.isEmpty()) {
            Toast.makeText(this, "没有可拼的图片", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePuzzle();
            }
        });
    }

    public final TextView barButton(LinearLayout bar, String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(0xFFFFFFFF);
        view.setTextSize(15);
        view.setPadding(36, 36, 36, 36);
        bar.addView(view);
        return view;
    }

    /** The picture scaled down to at most about 1080 px on its longer side. */
    public final Bitmap decode(Photo photo) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            readInto(photo, options);
            int longer = Math.max(options.outWidth, options.outHeight);
            options.inSampleSize = 1;
            while (longer / (options.inSampleSize * 2) >= 1080) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            return readInto(photo, options);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final Bitmap readInto(Photo photo, BitmapFactory.Options options) throws Exception {
        if (photo.uri != null) {
            InputStream stream = getContentResolver().openInputStream(photo.uri);
            try {
                return BitmapFactory.decodeStream(stream, null, options);
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
        }
        return BitmapFactory.decodeFile(photo.path, options);
    }

    /** Draws the puzzle at its shown size and saves it off the UI thread. */
    public final void savePuzzle() {
        if (saving || puzzleView.getWidth() == 0 || puzzleView.getHeight() == 0) {
            return;
        }
        saving = true;
        Bitmap bitmap = Bitmap.createBitmap(puzzleView.getWidth(), puzzleView.getHeight(), Bitmap.Config.ARGB_8888);
        puzzleView.draw(new Canvas(bitmap));
        ThreadPools.getIoPool().execute(new BitmapSaver(StorageConfig.outputDir, this, new SaveResultHandler(this),
                "IMG_PUZZLE_", bitmap, true));
    }

    /** BitmapSaver's way back to this screen. */
    public static class SaveResultHandler implements SaveResultTarget {
        public final PuzzleActivity activity;

        public SaveResultHandler(PuzzleActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The pictures in a grid of about square shape (columns = ceil(sqrt(n))), each cropped to fill
     * its cell, with a white gap between the cells.
     */
    public static class PuzzleView extends View {
        public final List<Bitmap> bitmaps = new ArrayList<>();
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        public float gap = 6f;

        public PuzzleView(Context context) {
            super(context);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int count = bitmaps.size();
            if (count == 0) {
                return;
            }
            canvas.drawColor(0xFFFFFFFF);
            int columns = (int) Math.ceil(Math.sqrt(count));
            int rows = (int) Math.ceil(count / (float) columns);
            float cellWidth = (getWidth() - gap * (columns + 1)) / columns;
            float cellHeight = (getHeight() - gap * (rows + 1)) / rows;
            for (int i = 0; i < count; i++) {
                Bitmap bitmap = bitmaps.get(i);
                float left = gap + (i % columns) * (cellWidth + gap);
                float top = gap + (i / columns) * (cellHeight + gap);
                RectF cell = new RectF(left, top, left + cellWidth, top + cellHeight);
                // Centre crop: the largest part of the bitmap with the cell's aspect ratio.
                float cellRatio = cellWidth / cellHeight;
                int srcWidth = bitmap.getWidth();
                int srcHeight = bitmap.getHeight();
                Rect src;
                if (srcWidth / (float) srcHeight > cellRatio) {
                    int w = Math.round(srcHeight * cellRatio);
                    src = new Rect((srcWidth - w) / 2, 0, (srcWidth + w) / 2, srcHeight);
                } else {
                    int h = Math.round(srcWidth / cellRatio);
                    src = new Rect(0, (srcHeight - h) / 2, srcWidth, (srcHeight + h) / 2);
                }
                canvas.drawBitmap(bitmap, src, cell, paint);
            }
        }
    }
}
