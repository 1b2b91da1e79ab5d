/*
 * Confirm-button handler that deletes one saved-video record through an asynchronous database
 * session and changes the list only after the delete completes. Completion is delivered on the
 * main thread, where the entry at the stored position is removed, the adapter is refreshed, cover
 * cleanup is queued on the IO pool and event 101 is posted. The dialog closes right after the
 * delete is queued, before the outcome is known.
 */
package app.ui.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

import app.base.ThreadPools;
import app.util.AppUtils;
import app.util2.ToastUtils;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.VideoInfo;
import net.garrinix.cuthome.ui.activity.SaveVideoActivity;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.async.AsyncSession;

/**
 * 删除视频监听器
 * <p>
 * 从数据库中删除该视频，成功后更新列表并删除缓存的封面图片
 */
public class DeleteVideoListener implements View.OnClickListener {

    private final SaveVideoActivity activity;
    private final VideoInfo info;
    /**
     * Index of the record in activity.videoList, captured when the dialog was built and used
     * unchanged once the delete completes.
     */
    private final int position;
    private final AlertDialog dialog;

    public DeleteVideoListener(SaveVideoActivity activity, VideoInfo info, int i1, AlertDialog dialog) {
        this.activity = activity;
        this.info = info;
        this.position = i1;
        this.dialog = dialog;
        return;
    }

    @Override
    public void onClick(View v) {
        // The image path is read before the delete so the background cleanup can still use it
        // after the record is gone.
        final String imagePath = info.getImagePath();
        AbstractDaoSession daoSession = App.daoSession;
        AsyncSession executor = daoSession.startAsyncSession();
        // The listener is registered before the delete is queued, so the completion of that
        // operation reports to it.
        executor.setListenerMainThread(new AsyncOperationListener() {

                    @Override
                    public void onAsyncOperationCompleted(AsyncOperation operation) {
                        // On failure nothing changes: the list is not updated, no toast is shown
                        // and the cover file stays on disk.
                        if (operation.isCompletedSucessfully()) {
                            activity.videoList.remove(position);

                            activity.videoList.add(0,new VideoInfo());

                            activity.videoAdapter.notifyDataSetChanged();
                            ThreadPools.getIoPool().execute(
                                    new Runnable() {

                                        @Override
                                        public void run() {
                                            String imageName = AppUtils.getFileNameFromPath(imagePath);
                                            // Only files whose name starts with the cover-cache
                                            // prefix are deleted, so a cover stored under any
                                            // other name is left in place.
                                            if (imageName.startsWith("video_cover_disk_cache_")) {
                                                File file = new File(imagePath);
                                                if (file.exists()) {
                                                    file.delete();
                                                }
                                            }
                                            return;
                                        }
                                    }
                            );
                            ToastUtils.showShortToast(activity, "操作成功");
                            activity.postEvent(101);
                        }
                        return;
                    }
                });
        // 异步删除数据库中的该条记录
        executor.delete(info);
        dialog.dismiss();
        return;
    }
}
