/*
 * Stamps the crop frame overlay, stickers included, onto a source bitmap and passes the merged
 * bitmap and a results list to a CropCallback. run grows the frame view to bitmap scale by
 * dividing cropRect by initialScale and draws it into an ARGB_8888 bitmap. It then restores the
 * frame's screen layout and sticker scale, merges, recycles its inputs and reports. Any exception
 * reports null with the same results. Because it lays out and draws views, it has to run on the UI
 * thread.
 */
package h.a.a.download.crop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.List;

import net.garrinix.cuthome.helper.cropview.CropView;

/**
 * 拓展的功能，增加到导出图片中
 *
 */
public class SaveCropTask implements Runnable {

    public final Bitmap                   sourceBitmap;
    public final Bitmap                   croppedBitmap;
    public final CropView.CropCallback callback;
    public final List                     results;
    public final CropView cropView;
    public SaveCropTask(CropView cropView, Bitmap sourceBitmap, Bitmap croppedBitmap, CropView.CropCallback callback, List results) {
        super();
        this.cropView = cropView;
        this.sourceBitmap = sourceBitmap;
        this.croppedBitmap = croppedBitmap;
        this.callback = callback;
        this.results = results;
    }

    @Override
    public final void run() {
        try {
            //框架首先变成原始小细节，然后放大到图片添加水印，然后按照图片平铺到屏幕上
            final RectF cropRect=cropView.cropRect;
            // At an initialScale of 0.5, a cropRect left edge of 100 becomes 200 bitmap pixels.
            final float mWidthScale=cropRect.left/cropView.initialScale;
            final float mHeightScale=cropRect.top/cropView.initialScale;
            final float mRightScale=cropRect.right/cropView.initialScale;
            final float mBottomScale=cropRect.bottom/cropView.initialScale;
            int mWidthRound=Math.round(mWidthScale);
            int mHeightRound=Math.round(mHeightScale);
            int mRightRound=Math.round(mRightScale);
            int mBottomRound=Math.round(mBottomScale);
            //框架首先变成原始小细节，然后放大到图片添加水印，然后按照图片平铺到屏幕上
            cropView.frameView.layout(mWidthRound,mHeightRound,mRightRound,mBottomRound);
            // layout takes effect at once, so getWidth already returns the enlarged width; 600
            // over a 300 px cropRect gives 2.
            float frameToWidth= cropView.frameView.getWidth()/cropView.cropRect.width();
            //多个切图时，由于依附在图片上，图片发生了大小变化，贴纸需要不断跟着变化
            if (cropView.stickerModel !=null){
                cropView.stickerModel.scaleAll(frameToWidth,false);
                cropView.stickerModel.updateNumberSticker(cropView.frameView);
            }
            final Bitmap waterBitmap =Bitmap.createBitmap(cropView.frameView.getWidth(), cropView.frameView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas=new Canvas(waterBitmap);
            // Draws the frame and its children at bitmap size, so the stickers land where they sit
            // relative to the frame.
            cropView.frameView.draw(canvas);

            float frameToRatio=cropView.cropRect.width()/ cropView.frameView.getWidth();
            mWidthRound=Math.round(cropView.cropRect.left);
            mHeightRound=Math.round(cropView.cropRect.top);
            mRightRound=Math.round(cropView.cropRect.right);
            mBottomRound=Math.round(cropView.cropRect.bottom);
            // Puts the frame back at its on-screen rectangle; without this it would stay drawn at
            // bitmap scale.
            cropView.frameView.layout(mWidthRound,mHeightRound,mRightRound,mBottomRound);
            //替换图片后，贴纸同步恢复
            if (cropView.stickerModel !=null){
                // Scales the stickers by the inverse ratio, for example 300/600 = 0.5, so they
                // return to screen size.
                cropView.stickerModel.scaleAll(frameToRatio,true);
                cropView.stickerModel.updateNumberSticker(cropView.frameView);
            }
            final Bitmap newBitmap= cropView.mergeBitmap(sourceBitmap,waterBitmap);
            // Both input bitmaps and the overlay are recycled here, so callers must not use
            // sourceBitmap or croppedBitmap after this task runs.
            if (!sourceBitmap.isRecycled()) {
                sourceBitmap.recycle();
            }
            if (!waterBitmap.isRecycled()) {
                waterBitmap.recycle();
            }
            if (!croppedBitmap.isRecycled()) {
                croppedBitmap.recycle();
            }

            if (null != this.callback) {
                callback.onCropped(results,newBitmap);
            }
        } catch (final Exception e) {
            e.printStackTrace();
            if (null != this.callback) {
                // results is still passed on failure, together with a null bitmap.
                callback.onCropped(results,null);
            }
        }
    }
}
