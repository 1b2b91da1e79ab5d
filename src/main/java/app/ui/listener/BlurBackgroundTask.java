/*
 * Writes a bitmap to a cache file, then hands control back to the edit screen on its UI thread. On
 * success the saved path goes to setBlurBackground; on failure a toast is shown and loading is
 * dismissed.
 */
package app.ui.listener;

import android.graphics.Bitmap;

import java.io.File;

import app.util.AppUtils;
import app.util2.ToastUtils;
import net.garrinix.cuthome.ui.activity.EditActivity;

public class BlurBackgroundTask implements Runnable{

    private final EditActivity activity;
    private final Bitmap bitmap;

    public BlurBackgroundTask(EditActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // The file name is fixed, so each run overwrites the previously cached image, and a null
        // return is handled as the failure case below.
        File file = AppUtils.saveBitmapToFile(bitmap, AppUtils.getCacheDirPath() + "/blur_background_temp.png");

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (file != null) {
                    activity.progressText.setText("缓存背景图片完成");
                    String path = file.getPath();
                    activity.setBlurBackground(path);
                } else {
                    ToastUtils.showLongToast(activity, "缓存背景图片失败");
                    activity.dismissLoading();
                }
            }
        });
    }
}
