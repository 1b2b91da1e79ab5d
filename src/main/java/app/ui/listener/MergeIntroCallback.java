/*
 * Reports the progress and outcome of an ffmpeg run that joins an intro to the edited video.
 * Progress lines are parsed against the duration given at construction and passed to the loading
 * view. Success and failure both clear isMerging and hide loading, and success also switches the
 * player to the merged file path given at construction.
 */
package app.ui.listener;

import app.util2.LogUtil2;
import app.util2.ToastUtils;
import net.garrinix.cuthome.ui.activity.EditActivity;

public class MergeIntroCallback extends com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler {

    private final EditActivity activity;
    private final String path;
    private final long duration;

    public MergeIntroCallback(EditActivity activity, String path, long duration) {
        this.activity = activity;
        this.path = path;
        this.duration = duration;
        return;
    }

    @Override
    public void onProgress(String command) {
        LogUtil2.log("片头合并：" + command);

        // Lines that parse to a negative value are skipped, so only real progress values reach the
        // progress view.
        int progress = activity.videoProcessor.parseProgressWithLength(command, duration);
        if (progress >= 0) {
            LogUtil2.log("片头进度：" + progress);
            activity.statusHelper.setProgress(progress);
        }
        return;
    }

    @Override
    public void onSuccess(String command) {
        LogUtil2.log("片头合并成功：" + command);
        activity.isMerging = false;
        activity.statusHelper.hideLoading();
        activity.mergedVideoPath = path;
        if (!activity.mergedVideoPath.isEmpty()) {
            activity.videoView.setVideoPath(activity.mergedVideoPath);
            // With no music source, the merged video restarts from 0 and plays on its own. With a
            // source set, playback goes through the music player on its source path instead.
            if (activity.musicPlayer == null
                || activity.musicPlayer.sourcePath == null
                || activity.musicPlayer.sourcePath.isEmpty()
            ) {
                activity.videoView.seekTo(0);
                EditActivity.startPlayback(activity);
            } else if (activity.musicPlayer.sourcePath != null && !activity.musicPlayer.sourcePath.isEmpty()) {
                activity.musicPlayer.playFromPath(activity.musicPlayer.sourcePath);
            }
        }
        return;
    }

    @Override
    public void onFailure(String error) {
        LogUtil2.log("片头合并失败：" + error);
        ToastUtils.showLongToast(activity, "片头合并失败！");
        activity.isMerging = false;
        activity.statusHelper.hideLoading();
        return;
    }
}
