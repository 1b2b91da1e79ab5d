/*
 * Crops the region under the frame overlay from a CropView's original bitmap and stamps the
 * overlay onto it. run first maps the frame's on-screen rectangle into bitmap pixels and cuts that
 * region on the calling thread. On the activity's UI thread it then lays the frame out at bitmap
 * scale, draws it into a bitmap, restores its layout and stickers, merges the two bitmaps and
 * hands the result to the callback. Each failure path reports null.
 */
package h.a.a.download.crop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import app.util2.LogUtil2;

import net.garrinix.cuthome.helper.cropview.CropView;

/**
 * cutView,拓展的功能，增加到导出图片中
 *
 */
public class CropTask implements Runnable {

    public final CropView cropView;
    public final CropView.BitmapCallback callback;
    public final Activity activity;
    public CropTask(CropView cropView, CropView.BitmapCallback callback, Activity activity) {
        this.cropView = cropView;
        this.callback = callback;
        this.activity = activity;
    }
    @Override
    public void run() {
        try{
            //1、先获取原始bitmap
            Bitmap bitmap  =  cropView.imageView.getOriginBitmap();
            if (bitmap ==null){
                // With no original bitmap it reports null at once and does no UI work.
                callback.onBitmapLoaded(null);
                return;
            }
            //此bitmap的宽度和高度是原始图片的像素值
            final int bitmapW=bitmap.getWidth();
            final int bitmapH=bitmap.getHeight();
            LogUtil2.log("=====origin w："+bitmapW+"，h："+bitmapH);

            //将外框相对于图片的尺寸换算成图片像素实际尺寸、根据缩放因子进行换算
            cropView.initialScale= cropView.imageRect.width()/bitmapW;

            int viewW = cropView.frameView.getWidth();
            // At a scale of 0.5, a frame 300 px wide covers 600 bitmap pixels.
            int croppedWidth = Math.round(viewW/cropView.initialScale);//只是外框的像素值

            float vieH = cropView.frameView.getHeight();
            // The height includes splitterMargin above and below the frame, matching the y start,
            // which is moved up by one margin.
            int croppedHeight = Math.round((vieH +cropView.splitterMargin*2)/cropView.initialScale);//只是外框的像素值

            float imageX= cropView.frameView.getLeft()- cropView.imageRect.left;//坐标系是窗口坐标，但是缩放因子是图片的坐标，因此需要减掉imgRect的偏移
            float x=imageX/ cropView.initialScale;//只是外框的像素值

            float frameX= cropView.frameView.getTop()- cropView.imageRect.top- cropView.splitterMargin;
            float y=frameX/ cropView.initialScale;//只是外框的像素值

            int cropX=Math.round(x);
            int cropY=Math.round(y);


            //将x、y、w、h全部换算成图片实际像素尺寸
            cropX= cropView.shrinkSpanLoop(cropX,croppedWidth,bitmapW);
            cropY= cropView.shrinkSpanLoopAlt(cropY,croppedHeight,bitmapH);
            croppedWidth=cropX<0? cropView.shrinkSpanAlt(0,croppedWidth,bitmapW):croppedWidth;
            croppedHeight=cropY<0? cropView.shrinkSpan(0,croppedHeight,bitmapH):croppedHeight;
            cropX=Math.max(0,cropX);
            cropY=Math.max(0,cropY);
            LogUtil2.log("round：x="+cropX+"，y="+cropY);
            // createBitmap throws IllegalArgumentException if the region reaches past the bitmap;
            // the outer catch turns that into a null result.
            final Bitmap croppedBitmap =  Bitmap.createBitmap(bitmap,cropX,cropY,croppedWidth,croppedHeight);
            LogUtil2.log("=====frame new w："+croppedBitmap.getWidth()+"，h："+croppedBitmap.getHeight());
            // The rest lays out and draws views, so it runs on the UI thread; by then this outer
            // run has already returned.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Bitmap newBitmap=null;
                    try {
                        final RectF cropRect=cropView.cropRect;
                        // Dividing cropRect by initialScale grows the frame to bitmap size: a left
                        // edge of 100 at scale 0.5 becomes 200.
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
                        // layout updates the bounds at once, so this is the enlarged width over
                        // the on-screen width, for example 600/300 = 2, and the stickers grow by
                        // it.
                        float frameToWidth= cropView.frameView.getWidth()/cropRect.width();
                        //多个切图时，由于依附在图片上，图片发生了大小变化，贴纸需要不断跟着变化
                        if ( cropView.stickerModel!=null){
                            cropView.stickerModel.scaleAll(frameToWidth,false);
                            cropView.stickerModel.updateNumberSticker(cropView.frameView);
                        }
                        // The overlay is rendered at bitmap size so that it lines up pixel for
                        // pixel with the cropped region.
                        Bitmap waterBitmap =Bitmap.createBitmap(cropView.frameView.getWidth(), cropView.frameView.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas=new Canvas(waterBitmap);
                        cropView.frameView.draw(canvas);

                        // This is the inverse ratio, 300/600 = 0.5, which returns the frame and
                        // stickers to screen size once the layout is restored.
                        float frameToRatio=cropRect.width()/ cropView.frameView.getWidth();
                        mWidthRound=Math.round(cropRect.left);
                        mHeightRound=Math.round(cropRect.top);
                        mRightRound=Math.round(cropRect.right);
                        mBottomRound=Math.round(cropRect.bottom);
                        cropView.frameView.layout(mWidthRound,mHeightRound,mRightRound,mBottomRound);
                        //替换图片后，贴纸同步恢复
                        if ( cropView.stickerModel!=null){
                            cropView.stickerModel.scaleAll(frameToRatio,true);
                            cropView.stickerModel.updateNumberSticker(cropView.frameView);
                        }
                        newBitmap= cropView.mergeBitmap(croppedBitmap,waterBitmap);
                        // After merging, the cropped piece, the overlay and the original bitmap
                        // are recycled; only newBitmap leaves this task.
                        if (!croppedBitmap.isRecycled()) {
                            croppedBitmap.recycle();
                        }
                        if (!waterBitmap.isRecycled()) {
                            waterBitmap.recycle();
                        }
                        if (!bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                        callback.onBitmapLoaded(newBitmap);
                    }catch (Exception e){
                        e.printStackTrace();
                        // A failure on the UI thread is also reported as a null bitmap.
                        if (callback!=null){
                        callback.onBitmapLoaded(null);
                    }
}
                }
            });

        }catch (Exception e){
            e.printStackTrace();
            if (callback!=null){
                callback.onBitmapLoaded(null);
            }
        }
    }
}
