/*
 * OkGo callback for the QR code image that OfficialAccountDialog downloads when its save button is
 * tapped. A decoded bitmap is written to the output folder on the I/O pool, and the result is
 * posted back to the UI thread. On success a five-second SaveCountdownTimer counts down to opening
 * WeChat, a CancelTimerOnDismiss stops it if the dialog closes first, and tapping the button jumps
 * at once. On any failure the button reads "retry" and is enabled again, and its original save
 * listener starts a new download.
 */
package app.promo;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

import app.base.ThreadPools;
import app.config.StorageConfig;
import app.util.AppUtils;
import app.util2.LogUtil2;
import app.util2.ToastUtils;

public class BitmapSaveCallback extends com.lzy.okgo.callback.BitmapCallback {

    public final OfficialAccountDialog owner;

    public final ProgressBar progressBar;

    public final TextView statusText;

    public final AlertDialog dialog;

    public final RelativeLayout layout;

    public BitmapSaveCallback(OfficialAccountDialog owner, ProgressBar progressBar, TextView statusText, AlertDialog dialog, RelativeLayout layout) {
        this.owner = owner;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.dialog = dialog;
        this.layout = layout;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<Bitmap> response) {
        Bitmap bitmap = response.body();
        // Writing the file is disk I/O, so it runs on the I/O pool and not on the thread that
        // delivered the response.
        if (bitmap != null) ThreadPools.getIoPool().execute(new Runnable() {
            @Override
            public void run() {
                // A null file means the save failed and leads to the retry branch below.
                File file = AppUtils.saveBitmap(owner.activity, StorageConfig.outputDir, "douying_", bitmap, true);
                LogUtil2.debug("bitmapW=" + bitmap.getWidth() + "，bitmapH=" + bitmap.getHeight());
                if (file != null) {
                    file.getPath();
                    // Views may only be touched on the UI thread, hence the hop back through the
                    // activity.
                    owner.activity.runOnUiThread(new Runnable() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void run() {
                            ToastUtils.showShortToast(owner.activity, "保存成功");
                            progressBar.setVisibility(View.GONE);
                            statusText.setText("跳转微信 5s");
                            // Runs five seconds in total with a tick each second.
                            CountDownTimer timer = new SaveCountdownTimer(owner, 5 * 1000L, 1000L, statusText, dialog);
                            // Without this, closing the dialog early would still let the timer
                            // finish and launch WeChat.
                            dialog.setOnDismissListener(new CancelTimerOnDismiss(owner, timer));
                            timer.start();
                            // Replaces the save listener, so a tap now opens WeChat at once
                            // instead of downloading again.
                            layout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    AppUtils.launchWeChat(owner.activity);
                                }
                            });
                            // The layout was disabled when saving began; enabling it makes the new
                            // jump action reachable.
                            layout.setEnabled(true);
                        }
                    });
                } else {
                    owner.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShortToast(owner.activity, "保存失败");
                            progressBar.setVisibility(View.GONE);
                            statusText.setText("重试");
                            // Enabling the layout again lets its unchanged save listener start a
                            // fresh download when tapped.
                            layout.setEnabled(true);
                        }
                    });
                }
            }
        });
        else {
            // A response without a bitmap gets the same failure UI, applied directly with no
            // thread hop.
            ToastUtils.showShortToast(owner.activity, "保存失败");
            progressBar.setVisibility(View.GONE);
            statusText.setText("重试");
            layout.setEnabled(true);
        }
    }
}
