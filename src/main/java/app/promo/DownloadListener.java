package app.promo;

import android.annotation.SuppressLint;
import android.text.format.Formatter;
import android.view.View;

import java.io.File;

import b.o.a.i.d_2;
import b.o.a.j.c.e_2;

/**
 *
 * ClassName: {@link DownloadListener}
 */
public class DownloadListener extends b.o.a.c.c {

    public final AppUpdater host;

    /**
     * Every callback writes to this updater's views and dialog.
     */
    public DownloadListener(AppUpdater updater) {
        super(null, null);
        this.host = updater;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void b(b.o.a.i.c progress) {
        String speed = Formatter.formatFileSize(host.activity, progress.h);
        // Multiplying by 100 and casting truncates, so 0.457 becomes 45; the same value drives
        // both the label and the bar.
        int percent = (int) (progress.e * 100);
        host.statusText.setText("下载中 " + percent + "%  " + speed + "/s");
        host.progressBar.setProgress(percent);
    }

    @Override
    public void c(d_2<File> response) {
        //设置按钮文字
        host.downloadButton.setVisibility(View.VISIBLE);
        // After a failure the button comes back as a retry, and the dialog becomes cancelable
        // again.
        host.downloadButton.setText("下载失败，点击重试");
        host.progressLayout.setVisibility(View.GONE);
        host.dialog.setCancelable(true);
    }

    @Override
    public void e(e_2<File, ? extends e_2> param) {
    }

    @Override
    public void f(d_2<File> response) {
        host.statusText.setText("下载完成");
        // apkFile must be set before install, which is called next.
        host.apkFile = response.a;
        host.install(host.activity);
        // The dialog may be null or already closed by this point.
        if(host.dialog!=null&&host.dialog.isShowing()){
            host.dialog.dismiss();
        }
    }

}
