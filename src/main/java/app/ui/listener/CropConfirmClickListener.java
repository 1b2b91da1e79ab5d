/*
 * Runs the crop when the user confirms: it shows a loading state, cancels any running view
 * animation and starts a CropTask on the IO pool with a callback. For a non-null bitmap, the
 * callback writes a PNG to the cache directory on the CPU pool. It then posts a CropResultRunnable
 * to the UI thread carrying the file, or null if writing failed. A null bitmap instead ends the
 * loading state and shows a retry toast.
 */
package app.ui.listener;

import android.graphics.Bitmap;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.base.ThreadPools;
import lib.core.base.download.crop.anim.FrameAnimator;
import h.a.a.download.crop.CropTask;
import app.util.AppUtils;
import app.util2.ToastUtils;
import net.garrinix.cuthome.helper.cropview.CropView;
import net.garrinix.cuthome.ui.activity.CropActivity;

public class CropConfirmClickListener implements View.OnClickListener {
    public final CropActivity activity;

    public CropConfirmClickListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.statusHelper.showLoading("裁剪中");
        final CropView cropView = activity.cropView;
        CropView.BitmapCallback cropCallback = new CropView.BitmapCallback() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap) {
                if (bitmap != null) {
                    ThreadPools.getCpuPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            // 裁剪结果保存为PNG文件，失败时传递null
                            String sandboxPath = AppUtils.getCacheDirPath();
                            File cameraFile = null;
                            try {
                                // The name is CROP, the current time in milliseconds and .png, so
                                // crops made at different moments do not overwrite each other.
                                String sandboxName = "CROP" + System.currentTimeMillis() + ".png";
                                cameraFile = new File(sandboxPath + "/" + sandboxName);
                                // try-with-resources closes the stream even when compress or flush
                                // throws.
                                try (FileOutputStream fos = new FileOutputStream(cameraFile)) {
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                    fos.flush();
                                }
                            } catch (IOException e) {
                                // A null file tells CropResultRunnable that saving failed, instead
                                // of handing it a file that may be incomplete.
                                cameraFile = null;
                            }
                            activity.runOnUiThread(new CropResultRunnable(activity, cameraFile));
                        }
                    });
                } else {
                    activity.statusHelper.dismissLoading();
                    ToastUtils.showShortToast(activity, "操作失败，建议您重新编辑后再试");
                }
            }
        };

        // The animator is cancelled before the task starts, so no animation keeps changing the
        // view while the task reads it.
        FrameAnimator animator = cropView.animator;
        if (animator != null) {
            animator.cancel();
        }
        ThreadPools.getIoPool().execute(new CropTask(cropView, cropCallback, activity));
    }
}
