/*
 * Share button handler on the save-video screen. It picks the first checked video with a usable
 * path and turns its file into a content URI through FileProvider. It then offers the file to
 * other apps through a system chooser with a video send intent.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Iterator;

import app.util2.ToastUtils;
import net.garrinix.cuthome.bean.VideoInfo;
import net.garrinix.cuthome.ui.activity.SaveVideoActivity;

public class VideoShareClickListener implements View.OnClickListener {

    public final SaveVideoActivity activity;

    public VideoShareClickListener(SaveVideoActivity saveVideoActivity) {
        this.activity = saveVideoActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        File file;
        SaveVideoActivity saveVideoActivity = this.activity;
        Iterator<VideoInfo> it = saveVideoActivity.videoList.iterator();
        // share the first checked video that has a path
        while (true) {
            if (!it.hasNext()) {
                file = null;
                break;
            }
            VideoInfo next = it.next();
            if (next.isChecked()) {
                String videoPath = next.getVideoPath();
                // Checked items with a null or empty path are skipped, and the search goes on.
                if (videoPath != null && !videoPath.isEmpty()) {
                    file = new File(videoPath);
                    // A missing file for the first matching item stops the share outright; later
                    // checked items are not tried.
                    if (!file.exists()) {
                        ToastUtils.showLongToast(saveVideoActivity, "未找到视频文件");
                        return;
                    }
                    break;
                }
            }
        }
        if (file == null) {
            ToastUtils.showShortToast(saveVideoActivity, "请选择需要分享的视频");
            return;
        }
        // The authority must match a FileProvider declared in the manifest, and the file must lie
        // under that provider's configured paths, or getUriForFile throws.
        Uri uriForFile = FileProvider.getUriForFile(saveVideoActivity, "net.garrinix.cuthome.fileprovider", file);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("video/*");
        intent.putExtra("android.intent.extra.STREAM", uriForFile);
        saveVideoActivity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
