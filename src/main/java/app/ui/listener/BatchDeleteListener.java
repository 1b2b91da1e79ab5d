/*
 * Deletes every checked history record, together with its video entries and any cached cover image
 * files, inside one database transaction that runs off the UI thread. A click first snapshots the
 * checked records, then queues the delete on a greenDAO async session. That session's completion
 * listener runs on the main thread, where it reloads the list, leaves selection mode and posts
 * event 101. The confirming dialog is dismissed right after the work is queued, before the delete
 * finishes.
 */
package app.ui.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.HistoryRecordBean;
import net.garrinix.cuthome.bean.VideoInfo;
import net.garrinix.cuthome.bean.dao.HistoryRecordRealDao;
import net.garrinix.cuthome.bean.dao.VideoInfoRealDao;
import net.garrinix.cuthome.ui.activity.HistoryRecordListActivity;

import app.util.AppUtils;
import app.util2.ToastUtils;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.async.AsyncSession;

public class BatchDeleteListener implements View.OnClickListener {
    public final HistoryRecordListActivity activity;
    public final AlertDialog dialog;

    public BatchDeleteListener(HistoryRecordListActivity act, AlertDialog dlg) {
        activity = act;
        dialog = dlg;
    }

    @Override
    public void onClick(View v) {
        AsyncOperationListener callback = new AsyncOperationListener() {
            @Override
            public void onAsyncOperationCompleted(AsyncOperation task) {
                // Only a successful transaction refreshes the screen; on failure the list keeps
                // showing the records and selection mode stays on.
                if (task.isCompletedSucessfully()) {
                    activity.loadRecords();
                    activity.recordAdapter.selectMode = false;
                    HistoryRecordListActivity.updateEditMode(activity);
                    ToastUtils.showShortToast(activity, "删除成功");
                    activity.postEvent(101);
                }
            }
        };

        // Checked state is copied here on the UI thread, and the background task iterates this
        // snapshot rather than activity.records.
        List<HistoryRecordBean> selected = new ArrayList<>();
        for (HistoryRecordBean item : activity.records) {
            if (item.isChecked()) {
                selected.add(item);
            }
        }

        Runnable deleteTask = new Runnable() {
            @Override
            public void run() {
                for (HistoryRecordBean item : selected) {
                    Long id = item.get_id();
                    List<VideoInfo> videos = VideoInfoRealDao.getInstance().query(id);
                    for (VideoInfo video : videos) {
                        VideoInfoRealDao.getInstance().delete(video);
                        String path = video.getImagePath();
                        String name = AppUtils.getFileNameFromPath(path);

                        // Only files whose name has the cover-cache prefix are removed from disk;
                        // other image paths are left in place.
                        if (name.startsWith("video_cover_disk_cache_")) {
                            File file = new File(path);
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                    }
                    // The record row is deleted after its videos, all within the same transaction.
                    HistoryRecordRealDao.getInstance().delete(item);
                }
            }
        };

        AbstractDaoSession session = App.daoSession;
        Objects.requireNonNull(session);
        AsyncSession builder = session.startAsyncSession();
        builder.setListenerMainThread(callback);
        builder.runInTx(deleteTask);
        dialog.dismiss();
    }
}
