/*
 * Starts saving the activity's images. It ignores fast repeat clicks, shows the loading view with
 * 0/0, and runs a SaveImagesTask on the shared light pool; that task reports progress through the
 * activity's handler.
 */
package app.ui.listener;

import android.view.View;

import app.base.ThreadPools;
import app.util2.MiscUtils;
import net.garrinix.cuthome.ui.activity.SaveImageActivity;

public class SaveImageClickListener implements android.view.View.OnClickListener {
    public final net.garrinix.cuthome.ui.activity.SaveImageActivity activity;

    public SaveImageClickListener(SaveImageActivity saveImageActivity) {
        this.activity = saveImageActivity;
    }

    @Override
    public void onClick(View view) {

        if (MiscUtils.isFastClick()) {
            return;
        }
        activity.statusHelper.showLoading("0/0");

        // lazily create the shared pool
        ThreadPools.PoolExecutor pool;
        // Under the lock the null check and the creation act as one step, so callers racing here
        // create at most one pool.
        synchronized (ThreadPools.poolLock) {
            if (ThreadPools.lightPool == null) {
                ThreadPools.lightPool = new ThreadPools.PoolExecutor(5, 5, 5L);
            }
            pool = ThreadPools.lightPool;
        }
        pool.execute(new SaveImagesTask(activity));
    }
}
