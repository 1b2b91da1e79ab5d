/*
 * Confirm handler for deleting a single history record picked from the record action menu. It
 * deletes the record through a greenDAO async session. Once the delete succeeds, on the main
 * thread, it reloads the list, shows a success toast, posts event 101 and then removes cached
 * cover files on the IO pool. The record and the activity come from the parent action listener.
 */
package app.ui.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.util.List;
import java.util.Objects;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.VideoInfo;

import app.base.ThreadPools;
import app.util.AppUtils;
import app.util2.ToastUtils;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.async.AsyncSession;

public class HistoryDeleteConfirmListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final HistoryRecordActionListener2 parent;

    public HistoryDeleteConfirmListener(HistoryRecordActionListener2 listener, AlertDialog dlg) {
        parent = listener;
        dialog = dlg;
    }

    @Override
    public void onClick(View v) {
        AsyncOperationListener callback = new AsyncOperationListener() {
            @Override
            public void onAsyncOperationCompleted(AsyncOperation task) {
                // On failure nothing happens here, so the list and the cover files stay as they
                // were.
                if (task.isCompletedSucessfully()) {
                    parent.activity.loadRecords();
                    ToastUtils.showShortToast(parent.activity, "删除成功");
                    parent.activity.postEvent(101);

                    // File removal is handed to the IO pool so that disk work stays off the main
                    // thread, where this callback runs.
                    ThreadPools.getIoPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            List<VideoInfo> videos = parent.bean.getVideoInfos();
                            if (videos == null || videos.isEmpty()) return;

                            for (VideoInfo video : videos) {
                                if (video == null) return;
                                String path = video.getImagePath();
                                String name = AppUtils.getFileNameFromPath(path);
                                // Only images whose file name has the cover-cache prefix are
                                // deleted; other paths are not touched.
                                if (name.startsWith("video_cover_disk_cache_")) {
                                    File file = new File(path);
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                }
                            }
                        }
                    });
                }
            }
        };

        AbstractDaoSession session = App.daoSession;
        Objects.requireNonNull(session);
        AsyncSession builder = session.startAsyncSession();
        builder.setListenerMainThread(callback);
        builder.delete(parent.bean);
        dialog.dismiss();
    }
}
