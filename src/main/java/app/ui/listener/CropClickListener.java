/*
 * Handles the crop button on the edit screen. After the activity's prepare and can-crop checks, it
 * marks a crop in progress, swaps the main panel for a progress view, clears the sticker selection
 * and runs a CropTask on the IO pool. The task hands back a bitmap through a
 * CropView.BitmapCallback, which cuts it into a grid of (columns + 1) × (rows + 1) pieces, stores
 * them in the activity's splitBitmaps and asks the activity to show the result. The activity's
 * cropping flag is the shared guard that stops a second tap from starting another task while one
 * runs.
 */
package app.ui.listener;

import android.graphics.Bitmap;
import android.view.View;

import app.base.ThreadPools;
import h.a.a.download.crop.CropTask;
import app.sticker.StickerManager;
import app.util2.LogUtil2;
import app.util2.ToastUtils;
import net.garrinix.cuthome.helper.cropview.CropView;
import net.garrinix.cuthome.ui.activity.EditActivity;

public class CropClickListener implements android.view.View.OnClickListener {
    public final net.garrinix.cuthome.ui.activity.EditActivity activity;

    public CropClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public void onClick(View view) {

        // prepareEdit runs before the canCrop check, so it runs even when the crop is then
        // refused.
        EditActivity.prepareEdit(this.activity);

        if (!EditActivity.canCrop(this.activity)) {
            return;
        }
        // cropping is set here and cleared only at the end of onBitmapLoaded.
        if (this.activity.cropping) {
            ToastUtils.showShortToast(this.activity, "已有裁剪中的任务");
            return;
        }
        this.activity.cropping = true;
        // 8 is View.GONE and 0 is View.VISIBLE. The panel hides and the progress shows until
        // onBitmapLoaded swaps them back.
        this.activity.mainPanel.setVisibility(8);
        this.activity.cropProgress.setVisibility(0);
        // The final copy is what CropTask receives, while the callback reads the activity through
        // CropClickListener.this.
        final EditActivity tempActivity = this.activity;

        CropView.BitmapCallback callback = new CropView.BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                if (bitmap != null) {
                    EditActivity editActivity = CropClickListener.this.activity;
                    try {
                        LogUtil2.logInfo("=====w：" + bitmap.getWidth() + "，h：" + bitmap.getHeight());
                        // Cleared before the loop, so an exception partway through leaves only the
                        // pieces cut so far, and showSplitResult is not called.
                        editActivity.splitBitmaps.clear();
                        // The activity's columns and rows fields are one less than the grid size:
                        // columns 2 and rows 2 give a 3 × 3 grid of 9 pieces.
                        int columns = editActivity.columns + 1;
                        int rows = editActivity.rows + 1;
                        float margin = editActivity.cropView.getSplitterBitmapMargin();
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        // Cells split the bitmap evenly, so a 900 × 1600 bitmap in a 3 × 3 grid
                        // gives cells 300 wide and 533.33 tall.
                        float cellWidth = (float) width / columns;
                        float cellHeight = (float) height / rows;
                        // 9:16 cells
                        if (editActivity.ratioType == 1) {
                            // Here height follows cell width rather than the bitmap. A 900 × 900
                            // bitmap with 300-wide cells gets cells 533.33 tall, so the lower rows
                            // run past the bottom and the edge checks below handle them.
                            cellHeight = 16.0F * cellWidth / 9.0F;
                        }
                        for (int row = 0; row < rows; row++) {
                            for (int column = 0; column < columns; column++) {
                                int pieceWidth = Math.round(cellWidth);
                                int pieceHeight = Math.round(cellHeight);
                                int x = Math.round(column * cellWidth);
                                // Rows step by cellHeight minus twice the margin. With a margin of
                                // 10 and cells 533.33 tall, rows start at 0, 513 and 1027, so
                                // neighbouring pieces overlap by 20 pixels.
                                int y = Math.round((cellHeight - 2.0F * margin) * row);
                                // keep each piece inside the bitmap
                                if (x + pieceWidth > width) {
                                    x--;
                                    x = editActivity.fitX(x, pieceWidth, width);
                                }
                                if (y + pieceHeight > height) {
                                    y--;
                                    y = editActivity.fitY(y, pieceHeight, height);
                                }
                                // If a shift pushed the start below zero, the piece starts at 0
                                // instead. A piece larger than the bitmap on that axis is first
                                // trimmed through fitWidth or fitHeight.
                                if (x < 0) {
                                    if (pieceWidth > width) {
                                        pieceWidth--;
                                        pieceWidth = editActivity.fitWidth(0, pieceWidth, width);
                                    }
                                    x = 0;
                                }
                                if (y < 0) {
                                    if (pieceHeight > height) {
                                        pieceHeight--;
                                        pieceHeight = editActivity.fitHeight(0, pieceHeight, height);
                                    }
                                    y = 0;
                                }
                                // Any area still outside the bitmap makes createBitmap throw
                                // IllegalArgumentException, which the catch below turns into a
                                // toast.
                                Bitmap piece = Bitmap.createBitmap(bitmap, x, y, pieceWidth, pieceHeight);
                                editActivity.splitBitmaps.add(piece);
                            }
                        }
                        // Reached only when every piece was cut. It receives the full grid size,
                        // not the activity's fields.
                        editActivity.showSplitResult(columns, rows);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showShortToast(editActivity, "分割图片出现错误，建议您重新编辑后再试");
                    }
                } else {
                    // A null bitmap from CropTask ends here with a failure toast and leaves
                    // splitBitmaps untouched.
                    ToastUtils.showShortToast(CropClickListener.this.activity, "操作失败，建议您重新编辑后再试");
                }
                // Reached on every path, including the caught exception. This restores the views
                // and clears cropping, so the next tap can start a new crop.
                CropClickListener.this.activity.cropProgress.setVisibility(8);
                CropClickListener.this.activity.mainPanel.setVisibility(0);
                CropClickListener.this.activity.cropping = false;
            }
        };

        CropView cropView = this.activity.cropView;
        StickerManager stickerManager = cropView.stickerModel;
        // stickerModel may be null. When it is set, clearUsing runs before the task is queued.
        if (stickerManager != null) {
            stickerManager.clearUsing();
        }

        // onBitmapLoaded changes views, so CropTask has to deliver it on the UI thread.
        ThreadPools.getIoPool().execute(new CropTask(cropView, callback, tempActivity));
    }
}
