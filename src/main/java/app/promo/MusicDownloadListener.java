/*
 * OkGo file callback that downloads a music track for a MusicPlayer and plays it. Progress goes to
 * the player's loading dialog as a percentage, a failure shows a network toast, and the downloaded
 * file's path is handed to playFromPath.
 */
package app.promo;

import android.annotation.SuppressLint;

import java.io.File;

import app.util2.ToastUtils;

public class MusicDownloadListener extends com.lzy.okgo.callback.FileCallback {

    public final MusicPlayer player;

    public MusicDownloadListener(MusicPlayer player, String url, String destFileDir) {
        super(url, destFileDir);
        this.player = player;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void downloadProgress(com.lzy.okgo.model.Progress progress) {
        // The fraction runs from 0 to 1 and is cut to a whole percent, e.g. 0.457 gives 45.
        int percent = (int) (progress.fraction * 100.0F);
        // player.listener is used without a null check here and in onFinish(), so it must be set.
        player.listener.setProgress(percent);
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<File> error) {
        ToastUtils.showShortToast(player.activity, "下载失败，请检查网络");
    }

    @Override
    public void onFinish() {
        // Runs after both success and error, so the dialog closes whatever the outcome.
        player.listener.dismiss();
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<File> response) {
        File work = response.body();
        player.playFromPath(work.getPath());
    }
}
