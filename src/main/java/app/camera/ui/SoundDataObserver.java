/*
 * Listens for greenDAO async operations and refreshes both list adapters of the SoundLibActivity
 * when one finishes, so lists filled by database work are redrawn.
 */
package app.camera.ui;

import net.garrinix.cuthome.modul.lvmu.SoundLibActivity;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;

public class SoundDataObserver implements AsyncOperationListener {

    private final SoundLibActivity activity;

    public SoundDataObserver(SoundLibActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAsyncOperationCompleted(AsyncOperation task) {
        // Both adapters rebind only when the task completed successfully; otherwise nothing changes.
        if (task.isCompletedSucessfully()) {
            // The library adapter is notified before the sound adapter, and each notify rebinds
            // every visible row of its list.
            this.activity.libraryAdapter.notifyDataSetChanged();
            this.activity.soundAdapter.notifyDataSetChanged();
        }
    }
}
