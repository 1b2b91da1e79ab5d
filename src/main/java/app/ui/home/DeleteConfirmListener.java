/*
 * Deletes a history record group after the user confirms, using an asynchronous greenDAO session
 * whose completion listener runs on the main thread. On success the owning fragment's list is
 * refreshed, a toast is shown, and the cover image files of the group's videos are removed on the
 * IO thread pool.
 */
package app.ui.home;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.util.List;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.VideoInfo;

import app.base.ThreadPools;
import app.util.AppUtils;
import app.util2.ToastUtils;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.async.AsyncSession;

public class DeleteConfirmListener implements View.OnClickListener {
	public final GroupOptionListener parent;
	public final AlertDialog dialog;

	public DeleteConfirmListener(GroupOptionListener parent, AlertDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		AbstractDaoSession daoSession = App.daoSession;
		AsyncSession taskBuilder = daoSession.startAsyncSession();
		// The listener is registered before the delete is queued, so the completion callback is
		// delivered for that operation.
		taskBuilder.setListenerMainThread(new AsyncOperationListener() {
			@Override
			public void onAsyncOperationCompleted(AsyncOperation transactionTask) {
				if (transactionTask.isCompletedSucessfully()) {
					parent.owner.refreshData();
					ToastUtils.showShortToast(parent.owner.activity, "删除成功");
					ThreadPools.getIoPool().execute(new Runnable() {
						@Override
						public void run() {
							List<VideoInfo> infos = parent.record.getVideoInfos();
							if (null != infos && !infos.isEmpty()) {
								for (VideoInfo item : infos) {
									if (null == item) {
										return;
									}
									String local = item.getImagePath();
									String imageName = AppUtils.getFileNameFromPath(local);
									// Only files whose name carries the disk-cache cover prefix
									// are removed; any other image path is left on disk.
									if (imageName.startsWith("video_cover_disk_cache_")) {
										File imageFile = new File(local);
										if (imageFile.exists()) {
											imageFile.delete();
										}
									}
								}
							}
						}
					});
				}
			}
		});
		taskBuilder.delete(parent.record);
		// The confirmation dialog closes right away, without waiting for the delete to finish.
		dialog.dismiss();
	}
}
