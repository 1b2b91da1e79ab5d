/*
 * After an async add completes successfully, appends the given sounds to the activity's list and
 * tells the adapter exactly which rows were inserted.
 */
package app.camera.ui;

import java.util.List;

import net.garrinix.cuthome.modul.lvmu.SoundLibActivity;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;

/**
 * 声音添加回调
 * 用于处理声音添加到声音库后的UI更新
 */
public class SoundAddCallback implements AsyncOperationListener {
    public final SoundLibActivity activity;
    public final List sounds;

    public SoundAddCallback(SoundLibActivity activity, List sounds) {
        this.activity = activity;
        this.sounds = sounds;
    }

    @Override
    public void onAsyncOperationCompleted(AsyncOperation transaction) {
        // The activity list and adapter change only when the transaction completed successfully.
        if (transaction.isCompletedSucessfully()) {
            int start = activity.sounds.size();
            activity.sounds.addAll(sounds);
            // Positions are shifted by the header count: with 5 existing sounds and 1 header, 3
            // new sounds are reported at positions 6 to 8.
            activity.soundAdapter.notifyItemRangeInserted(
                    start + activity.soundAdapter.getHeaderLayoutCount(), sounds.size());
        }
    }
}
