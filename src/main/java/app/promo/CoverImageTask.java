/*
 * Grabs a frame from the video at path, saves it as dynamic_cover_temp.png in the cache directory,
 * then hands the file to the crop view on the holder Activity's UI thread. Frame extraction and
 * the file write run on whichever thread runs this task; the Uri creation, crop hand-off and
 * toasts run on the UI thread. The holder's callback must be an EditActivityCallback, because it
 * is cast to that type.
 */
package app.promo;

import android.net.Uri;

import java.io.File;

import net.garrinix.cuthome.helper.cropview.CropImage;
import net.garrinix.cuthome.helper.cropview.CropView;

import h.a.a.download.crop.BitmapLoadTask;
import app.ui.listener.CoverLoadCallback;
import app.ui.listener.EditActivityCallback;
import app.util2.ToastUtils;

public class CoverImageTask implements Runnable {
    public final ActivityCallbackHolder holder;
    public final String path;

    public CoverImageTask(ActivityCallbackHolder holder, String path) {
        this.holder = holder;
        this.path = path;
    }

    @Override
    public void run() {
        // Every run writes to the same file name, so each cover replaces the previous one.
        File file = app.util.AppUtils.saveBitmapToFile(app.util.AppUtils.getVideoFrame(path),
                app.util.AppUtils.getCacheDirPath() + "/dynamic_cover_temp.png");
        holder.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no callback nothing is loaded and no toast is shown.
                if (holder.callback != null) {
                    Uri uri = null;
                    try {
                        if (file != null) {
                            uri = Uri.fromFile(file);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    EditActivityCallback callback = (EditActivityCallback) holder.callback;
                    if (uri != null) {
                        try {
                            CropView view = callback.activity.cropView;
                            CoverLoadCallback loadCallback = new CoverLoadCallback(callback);
                            CropImage cropImage = view.imageView;
                            // Decoding is submitted to the crop image's executor, and
                            // CoverLoadCallback receives the result.
                            cropImage.executor.submit(new BitmapLoadTask(cropImage, uri, loadCallback));
                        } catch (Exception e) {
                            // Any error while reaching the crop view shows "failed to load video
                            // cover"; a null file shows "failed to get video cover".
                            ToastUtils.showShortToast(callback.activity, "加载视频封面失败");
                        }
                    } else {
                        ToastUtils.showShortToast(callback.activity, "获取视频封面失败");
                    }
                }
            }
        });
    }
}
