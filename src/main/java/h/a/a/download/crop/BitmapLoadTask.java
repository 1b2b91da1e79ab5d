/*
 * Loads an image from a Uri and hands it to a CropImage view. run marks the view busy, records the
 * Uri and decodes the bitmap on the calling thread. It then posts a runnable to the view's main
 * handler that applies the EXIF rotation, sets the drawable and reports success. A failure goes to
 * the callback, directly when already on the main looper and otherwise through an ErrorNotifier
 * posted to the main handler.
 */
package h.a.a.download.crop;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;

import app.download.crop.callback.LoadCallback;

import net.garrinix.cuthome.helper.cropview.CropImage;

/**
 * 后台线程任务类，负责将Bitmap对象从Uri中加载出来。
 *
 */
public class BitmapLoadTask implements Runnable {

    public final CropImage cropView;
    public final Uri                  uri;
    public final LoadCallback         callback;

    public BitmapLoadTask(final CropImage cropView,
                   final Uri uri,
                   final LoadCallback callback) {
        super();
        this.cropView = cropView;
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            this.cropView.busy.set(true);

            //加载bitmap
            this.cropView.sourceUri = this.uri;
            // Decoding happens on the thread running this task; only the view changes are posted,
            // because views must be touched on the main thread.
            final Bitmap bitmap = CropImage.loadBitmap(cropView,this.uri);
            cropView.mainHandler.post(new Runnable(){
                @Override
                public void run() {
                    // Rotation is set in the same main-thread step, just before the drawable is
                    // applied.
                    cropView.rotation = cropView.exifRotation;
                    CropImage.applyImageDrawable(cropView,new BitmapDrawable(cropView.getResources(), bitmap));
                    if (null != BitmapLoadTask.this.callback) {
                        BitmapLoadTask.this.callback.onSuccess();
                    }
                }
            });

        } catch (final Exception e) {
            onError(BitmapLoadTask.this.cropView, BitmapLoadTask.this.callback, e);
        } finally {
            // Cleared as soon as the post is queued or the error is handed on, which can be before
            // the posted drawable step has run.
            BitmapLoadTask.this.cropView.busy.set(false);
        }
    }



    private void onError(CropImage view, final LoadCallback callback, final Throwable error) {
        if (null != callback) {
            // Avoids a needless post when the error already happened on the main thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                callback.onError(error);
            } else {
                view.mainHandler.post(new ErrorNotifier(view,callback, error));
            }
        }
    }

}
