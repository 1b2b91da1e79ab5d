/*
 * OkGo file callback that downloads a serial-number style archive, unpacks it and hands the
 * unpacked entry's path to the holder's callback. Progress and status text go to the holder's
 * loading dialog, which is dismissed after both failure and success. The downloaded archive is
 * deleted whether or not unpacking worked.
 */
package app.promo;

import android.annotation.SuppressLint;

import java.io.File;

import app.ui.listener.NumberStickerCallback;
import app.util2.MiscUtils;
import app.util2.ToastUtils;

public class NumberDownloadListener extends com.lzy.okgo.callback.FileCallback {

    public final NumberDialogHolder holder;

    public final String unzipDir;

    public final String entryName;

    public NumberDownloadListener(NumberDialogHolder holder, String url, String destFileDir, String unzipDir, String entryName) {
        super(url, destFileDir);
        this.holder = holder;
        this.unzipDir = unzipDir;
        this.entryName = entryName;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void downloadProgress(com.lzy.okgo.model.Progress progress) {
        // The fraction from 0 to 1 becomes a whole percent, e.g. 0.999 gives 99.
        int percent = (int) (progress.fraction * 100.0F);
        holder.listener.setProgress(percent);
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<File> error) {
        ToastUtils.showShortToast(holder.activity, "下载失败，请检查网络");
        holder.listener.dismiss();
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<File> response) {
        // Unpacking runs right here in the callback, so the dialog shows the new status until it
        // ends.
        holder.listener.setMessage("正在解压缩");
        File work = response.body();
        boolean result = MiscUtils.unzipFile(work, unzipDir);
        if (!result) {
            ToastUtils.showLongToast(holder.activity, "解压缩序号文件出现异常");
        } else {
            // The callback is cast to NumberStickerCallback, so any other NumberCallback
            // implementation throws ClassCastException here.
            if (holder.callback != null) {
                // E.g. unzipDir "/data/num" and entryName "style1" give "/data/num/style1".
                String path = unzipDir + File.separator + entryName;
                ((NumberStickerCallback) holder.callback).onNumberSelected(path);
            }
        }

        // The archive is removed after unpacking, including when unpacking failed.
        if (work.exists()) work.delete();

        holder.listener.dismiss();
    }
}
