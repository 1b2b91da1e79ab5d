/*
 * Receives the events of an FFmpeg binary run for EditActivity. Each progress line is turned into
 * a percent for the activity's progress bar and text. On success the written file at path is
 * scanned, loading is dismissed, the file is reloaded into the video view from the start, and the
 * edit tab gets an MD5 task. On failure it logs, shows a toast and dismisses loading. The
 * constructor's startTime is passed to the progress parser with every line.
 */
package app.ui.listener;

import java.io.File;

import app.base.ThreadPools;
import app.ui.home.EditTabFragment;
import app.ui.home.Md5Task;
import app.util2.LogUtil2;
import app.util2.ToastUtils;
import app.util.AppUtils;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.ui.activity.EditActivity;

public class EditVideoTaskCallback extends com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler {
    public final EditActivity activity;
    public final String path;
    public final long startTime;

    public EditVideoTaskCallback(EditActivity activity, String path, long startTime) {
        super();
        this.activity = activity;
        this.path = path;
        this.startTime = startTime;
    }

    @Override
    public void onProgress(String cmd) {
        LogUtil2.log("优化：" + cmd);
        // Only results of zero or more reach the UI; a negative value leaves the bar and the text
        // as they were.
        int percent = activity.videoProcessor.parseProgressWithLength(cmd, startTime);
        if (percent >= 0) {
            activity.progressBar.setProgress(percent);
            // The percent fills the progress_text format string, so that resource must take one
            // integer argument.
            activity.progressText.setText(String.format(activity.getResources().getString(R.string.progress_text), percent));
        }
    }

    @Override
    public void onSuccess(String cmd) {
        AppUtils.scanFiles(activity, new File(path));
        activity.dismissLoading();
        activity.videoView.setVideoPath(path);
        activity.videoView.seekTo(0);
        EditActivity.setupPlayer(activity);

        EditTabFragment owner = activity.editTabFragment;
        // When the activity has no edit tab fragment, no MD5 task is queued. When it does, the
        // task runs on the IO pool rather than on this callback's thread.
        if (owner != null) {
            ThreadPools.getIoPool().execute(new Md5Task(owner, path, 1));
        }
    }

    @Override
    public void onFailure(String cmd) {
        LogUtil2.log("优化失败：" + cmd);
        ToastUtils.showLongToast(activity, "优化失败！");
        activity.dismissLoading();
    }
}
