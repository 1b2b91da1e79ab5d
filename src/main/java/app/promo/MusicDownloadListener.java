package app.promo;

import android.annotation.SuppressLint;

import java.io.File;

import app.util2.ToastUtils;

public class MusicDownloadListener extends b.o.a.c.c {

    public final MusicPlayer player;

    public MusicDownloadListener(MusicPlayer player, String url, String destFileDir) {
        super(url, destFileDir);
        this.player = player;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void b(b.o.a.i.c progress) {
        int percent = (int) (progress.e * 100.0F);
        // player.listener is used without a null check here and in d(), so it must be set.
        player.listener.setProgress(percent);
    }

    @Override
    public void c(b.o.a.i.d_2<File> error) {
        ToastUtils.showShortToast(player.activity, "下载失败，请检查网络");
    }

    @Override
    public void d() {
        player.listener.dismiss();
    }

    @Override
    public void f(b.o.a.i.d_2<File> response) {
        File work = response.a;
        // The file is kept because play() reopens it later through sourcePath.
        player.playFromPath(work.getPath());
    }
}
