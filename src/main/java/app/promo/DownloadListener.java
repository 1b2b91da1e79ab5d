/*
 * Drives an update dialog from a file download's callbacks. Progress updates the host's status
 * text and bar. Failure brings back a retry button and lets the dialog be cancelled. Success
 * stores the downloaded file on the host, starts installing it and closes the dialog. All UI state
 * lives on the AppUpdater passed in, and this class keeps nothing of its own.
 */
package app.promo;

import android.annotation.SuppressLint;
import android.text.format.Formatter;
import android.view.View;

import java.io.File;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 *
 * ClassName: {@link DownloadListener}
 */
public class DownloadListener extends com.lzy.okgo.callback.FileCallback {

    public final AppUpdater host;

    public DownloadListener(AppUpdater updater) {
        super(null, null);
        this.host = updater;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void downloadProgress(com.lzy.okgo.model.Progress progress) {
        String speed = Formatter.formatFileSize(host.activity, progress.speed);
        // Truncates rather than rounds: a fraction of 0.457 gives 45, and the same value feeds
        // both the label and the bar.
        int percent = (int) (progress.fraction * 100);
        host.statusText.setText("下载中 " + percent + "%  " + speed + "/s");
        host.progressBar.setProgress(percent);
    }

    @Override
    public void onError(Response<File> response) {
        //设置按钮文字
        host.downloadButton.setVisibility(View.VISIBLE);
        host.downloadButton.setText("下载失败，点击重试");
        host.progressLayout.setVisibility(View.GONE);
        // Makes the dialog dismissable again so the user can leave after a failed download instead
        // of retrying.
        host.dialog.setCancelable(true);
    }

    @Override
    public void onStart(Request<File, ? extends Request> param) {
    }

    @Override
    public void onSuccess(Response<File> response) {
        host.statusText.setText("下载完成");
        // The file is stored on the host before install runs, and the dialog is closed only after
        // install returns.
        host.apkFile = response.body();
        host.install(host.activity);
        // Only dismisses a dialog that exists and is still showing.
        if(host.dialog!=null&&host.dialog.isShowing()){
            host.dialog.dismiss();
        }
    }

}
