/*
 * Opens the player screen for the first checked entry in the saved-video list. It collects every
 * checked entry, then requires that the first one has a non-empty video path pointing to an
 * existing file before passing that entry to the player as a Parcelable extra.
 */
package app.ui.listener;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util2.ToastUtils;
import net.garrinix.cuthome.bean.VideoInfo;
import net.garrinix.cuthome.ui.activity.SaveVideoActivity;
import net.garrinix.cuthome.ui.activity.VideoPlayActivity;

/**
 * 播放视频监听器
 * <p>
 * 播放第一个被勾选的视频
 */
public class PlayVideoListener implements View.OnClickListener {

    private final SaveVideoActivity activity;

    public PlayVideoListener(SaveVideoActivity saveVideoActivity) {
        this.activity = saveVideoActivity;
    }
    
    @Override
    public void onClick(View v) {
        // 筛选出所有被用户勾选的视频项
        List<VideoInfo> checkedData = new ArrayList<>();
        for (VideoInfo info : activity.videoList) {
            if (info.isChecked()) {
                checkedData.add(info);
            }
        }
        // 判断用户是否选择了视频（至少勾选了一个）
        if (checkedData.isEmpty()) {
            ToastUtils.showShortToast(activity, "请先选中一个视频");
            return;
        }

        // 检查是否有有效的视频文件
        boolean isVideo = false;
        // Only the first checked entry is examined, so with three entries checked the other two
        // are ignored.
        VideoInfo videoInfo = checkedData.get(0);
        if (videoInfo != null) {
            String videoPath = videoInfo.getVideoPath();
            // A null or empty path leaves isVideo false and ends in the address-missing toast,
            // while a path to a file that does not exist returns early with a separate not-found
            // toast.
            if (videoPath != null && !videoPath.isEmpty()) {
                File file = new File(videoPath);
                if (!file.exists()) {
                    ToastUtils.showLongToast(activity, "未找到视频文件");
                    return;
                }
                isVideo = true;
            }
        }
        if (isVideo) {
            // 跳转到视频播放界面
            Intent intent = new Intent(activity, VideoPlayActivity.class);
            // The cast requires VideoInfo to implement Parcelable; otherwise it fails at runtime.
            intent.putExtra("videoInfo", (Parcelable) checkedData.get(0));
            activity.startActivity(intent);
        } else {
            ToastUtils.showLongToast(activity, "视频地址不存在");
        }
        return;
    }
}
