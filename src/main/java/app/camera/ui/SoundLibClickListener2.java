/*
 * Saves the sound library on click. SoundIndexUpdater runs in an asynchronous greenDAO
 * transaction, while the activity's sounds list is written in a separate transaction on the
 * clicking thread.
 */
package app.camera.ui;

import android.view.View;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.modul.lvmu.SoundLibActivity;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.async.AsyncSession;

public class SoundLibClickListener2 implements View.OnClickListener {
    public final SoundLibActivity activity;

    public SoundLibClickListener2(SoundLibActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        SoundLibActivity act = activity;
        int DEFAULT_MODE = SoundLibActivity.DEFAULT_MODE;
        AbstractDaoSession daoSession = App.daoSession;
        AsyncSession taskBuilder = daoSession.startAsyncSession();

        // The listener is set before runInTx so that SoundLibFinishCallback receives the async
        // operation's completion on the main thread.
        taskBuilder.setListenerMainThread(new SoundLibFinishCallback(act));

        SoundIndexUpdater updater = new SoundIndexUpdater(act);
        //在数据库事务中异步执行
        taskBuilder.runInTx(updater);

        App.daoSession.soundDao.updateInTx(act.sounds);
    }
}
