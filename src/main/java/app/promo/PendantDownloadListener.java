/*
 * OkGo file callback that downloads a pendant archive, unpacks it and hands the unpacked entry's
 * path to the holder's callback. The holder's loading dialog and callback may each be null, and
 * every use of them is guarded. The archive file is deleted whether or not unpacking worked, and
 * the dialog is closed after both failure and success.
 */
package app.promo;

import android.annotation.SuppressLint;

import java.io.File;

import app.util2.MiscUtils;
import app.util2.ToastUtils;

public class PendantDownloadListener extends com.lzy.okgo.callback.FileCallback {

    public final PendantDialogHolder holder;

    public final String unzipDir;

    public final String entryName;

    public PendantDownloadListener(PendantDialogHolder holder, String url, String destFileDir, String unzipDir, String entryName) {
        super(url, destFileDir);
        this.holder = holder;
        this.unzipDir = unzipDir;
        this.entryName = entryName;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void downloadProgress(com.lzy.okgo.model.Progress progress) {
        // The fraction from 0 to 1 becomes a whole percent, e.g. 0.5 gives 50.
        int percent = (int) (progress.fraction * 100.0F);
        if (holder.listener != null) {
            holder.listener.setProgress(percent);
        }
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<File> error) {
        ToastUtils.showShortToast(holder.activity, "加载失败，请检查网络");
        if (holder.listener != null) {
            holder.listener.dismiss();
        }
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<File> response) {
        if (holder.listener != null) {
            holder.listener.setMessage("正在解压缩");
        }
        File work = response.body();
        // Unpacking is synchronous; on failure only a toast is shown and the callback is skipped.
        boolean result = MiscUtils.unzipFile(work, unzipDir);
        if (!result) {
            ToastUtils.showLongToast(holder.activity, "解压缩文件出现异常");
        } else {
            if (holder.callback != null) {
                // ClassCastException.
                String path = unzipDir + File.separator + entryName;
                // E.g. unzipDir "/data/pend" and entryName "p1" give "/data/pend/p1".
                holder.callback.onPendantLoaded(path);
            }
        }

        // The archive is removed after unpacking, including when unpacking failed.
        if (work.exists()) work.delete();

        if (holder.listener != null) {
            holder.listener.dismiss();
        }
    }
}
