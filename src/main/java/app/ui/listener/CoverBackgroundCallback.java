/*
 * OkGo callback for the cover background download. A decoded bitmap is handed to a
 * BlurBackgroundTask on the CPU thread pool. A missing bitmap shows a toast, and the editor then
 * falls back to its default background.
 */
package app.ui.listener;

import android.graphics.Bitmap;

import java.util.Objects;

import app.base.ThreadPools;
import app.util2.ToastUtils;
import com.lzy.okgo.callback.BitmapCallback;
import net.garrinix.cuthome.ui.activity.EditActivity;

public class CoverBackgroundCallback extends BitmapCallback {

    public final EditActivity activity;

    public CoverBackgroundCallback(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<Bitmap> response) {
        Bitmap bitmap = response.body();
        if (bitmap != null) {
            // The progress text is updated before the blur work moves to the pool.
            this.activity.progressText.setText("正在缓存背景图片");
            EditActivity editActivity = this.activity;
            // Fails here, before anything is queued, if the activity reference is null.
            Objects.requireNonNull(editActivity);
            ThreadPools.getCpuPool().execute(new BlurBackgroundTask(editActivity, bitmap));
            return;
        }
        ToastUtils.showLongToast(this.activity, "下载背景图片失败");
        EditActivity editActivity2 = this.activity;
        int i = EditActivity.defaultValue;
        editActivity2.useDefaultBackground();
    }
}
