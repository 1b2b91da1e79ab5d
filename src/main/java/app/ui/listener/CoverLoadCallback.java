/*
 * Reacts to loading the video cover for the edit screen, which it reaches through an
 * EditActivityCallback: a failure shows a toast, and a success adds a sticker framed by the crop
 * view.
 */
package app.ui.listener;

import app.download.crop.callback.LoadCallback;
import app.util2.ToastUtils;

import net.garrinix.cuthome.ui.activity.EditActivity;

/**
 * 加载视频封面时的回调
 */
public class CoverLoadCallback implements LoadCallback {
    public final EditActivityCallback owner;

    public CoverLoadCallback(EditActivityCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showShortToast(owner.activity, "加载视频封面错误");
    }

    @Override
    public void onSuccess() {
        // Posting queues the sticker step on the crop view's UI thread, after the work already
        // queued there.
        owner.activity.cropView.post(new Runnable() {
            @Override
            public void run() {
                EditActivity editActivity = owner.activity;
                editActivity.stickerManager.addSticker(editActivity, "", editActivity.cropView.getCropFrame(), 0, 1);
            }
        });
    }
}
