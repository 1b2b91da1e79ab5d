/*
 * Load callback for the edit screen that, once loading succeeds, adds a sticker to the crop frame
 * through the activity's StickerManager.
 */
package app.ui.listener;

import app.download.crop.callback.LoadCallback;
import net.garrinix.cuthome.ui.activity.EditActivity;

public class EditReadyListener implements LoadCallback {
    public final net.garrinix.cuthome.ui.activity.EditActivity activity;

    public EditReadyListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onSuccess() {
        // post queues the work on the crop view's UI-thread message queue. The sticker is
        // therefore added on the UI thread, whichever thread called onSuccess, after work already
        // queued on that view.
        this.activity.cropView.post(new Runnable() {
            public void run() {
                EditActivity editActivity = EditReadyListener.this.activity;
                editActivity.stickerManager.addSticker(editActivity, "", editActivity.cropView.getCropFrame(), 0, 1);
            }
        });
    }
}
