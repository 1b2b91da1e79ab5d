/*
 * Handles a tap on a music entry in the edit panel by marking it as the only checked entry, then
 * either restoring the video's own sound or playing the chosen track. A track already stored in
 * the "musics" directory plays from there; otherwise it is downloaded under a derived file name,
 * with progress text shown through the player's listener and the result handled by
 * MusicDownloadListener. All of this goes through the activity's musicPlayer, and nothing happens
 * when it is null.
 */
package app.ui.home;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.File;
import java.util.Objects;

import net.garrinix.cuthome.bean.MusicInfo;

import app.promo.MusicDownloadListener;
import app.promo.MusicPlayer;
import app.video.player.VideoPlaybackViews;
import app.ui.listener.EditPanelController;
import app.util.AppUtils;
import app.util2.MiscUtils;

public class MusicItemClickListener implements OnItemClickListener {
    public final EditTabFragment owner;
    public MusicItemClickListener(EditTabFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        for (MusicInfo b : owner.musicList) {
            b.setCheck(false);
        }
        MusicInfo info = owner.musicList.get(position);
        info.setCheck(true);
        adapter.notifyDataSetChanged();

        EditPanelController controller = (EditPanelController) owner.editorHost;
        Objects.requireNonNull(controller);
        String url2 = info.getImg();
        // "-90000" marks the entry that restores the video's own sound
        if (url2 != null && url2.equals("-90000")) {
            MusicPlayer musicPlayer = controller.activity.musicPlayer;
            if (musicPlayer != null) {
                // Clearing sourcePath and resetting the music player drops the track. The video is
                // then played from its start at full volume, and any exception is printed instead
                // of passed on.
                musicPlayer.sourcePath = "";
                try {
                    musicPlayer.mediaPlayer.reset();
                    musicPlayer.videoView.mediaPlayer.setVolume(1, 1);
                    musicPlayer.videoView.seekTo(0);
                    musicPlayer.videoView.start();
                    VideoPlaybackViews listener = musicPlayer.playListener;
                    if (listener != null) {
                        listener.setPlayIcon(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            MusicPlayer musicPlayer = controller.activity.musicPlayer;
            if (musicPlayer != null) {
                musicPlayer.musicInfo = info;
                // The file is cached as directory/fileName. With a url, fileName is
                // MiscUtils.getBaseName(url) plus everything from the last "." on, so "x/a.mp3"
                // keeps ".mp3". A url with no "." after its last "/" keeps its last segment as it is.
                String directory = AppUtils.getFilePath("musics");
                String url = musicPlayer.musicInfo.getUrl();
                String fileName;
                // Without a url the file name comes from the title. If no file by that name is
                // stored, the method returns further down because there is nothing to download.
                if (url == null || url.isEmpty()) {
                    fileName = musicPlayer.musicInfo.getTitle();
                    if (fileName == null || fileName.isEmpty()) {
                        fileName = "";
                    }
                } else {
                    int slash = url.lastIndexOf("/");
                    int dot = url.lastIndexOf(".");
                    fileName = dot > slash ? MiscUtils.getBaseName(url) + url.substring(dot) : url.substring(slash + 1);
                }

                String path = directory + File.separator + fileName;

                File file = new File(path);
                if (file.isFile()) {
                    musicPlayer.playFromPath(file.getPath());
                } else {
                    if (url == null || url.isEmpty()) return;
                    url = app.promo.AppUtils.resolveUrl(url);
                    String size = musicPlayer.musicInfo.getSize();
                    if (size == null || size.isEmpty()) {
                        size = "未知";
                    } else {
                        // The listed size is multiplied by 1024 before formatting, so "3.5" passes
                        // 3584.0 to formatFileSize; a value that is not a number throws
                        // NumberFormatException.
                        double d = Double.parseDouble(size) * 1024;
                        size = AppUtils.formatFileSize(d);
                    }
                    String text = "正在下载" + "\n" + "共" + size;
                    musicPlayer.listener.showProgress(text);
                    com.lzy.okgo.request.base.Request params = new com.lzy.okgo.request.GetRequest<File>(url);
                    // The request is tagged with the player object, which OkGo can use to cancel
                    // requests by tag.
                    params.tag(musicPlayer);
                    params.execute(new MusicDownloadListener(musicPlayer, directory, fileName));
                }
            }
        }
    }
}
