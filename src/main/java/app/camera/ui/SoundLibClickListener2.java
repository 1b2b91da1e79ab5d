package app.camera.ui;

import android.view.View;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.modul.lvmu.SoundLibActivity;

public class SoundLibClickListener2 implements View.OnClickListener {
    public final SoundLibActivity activity;

    public SoundLibClickListener2(SoundLibActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        SoundLibActivity act = activity;
        int DEFAULT_MODE = SoundLibActivity.DEFAULT_MODE;
        i.b.b.c daoSession = App.daoSession;
        i.b.b.g.b_2 taskBuilder = new i.b.b.g.b_2();

        // The finish callback is set before the task is queued, so it is already in place when the
        // update runs.
        taskBuilder.e = new SoundLibFinishCallback(act);

        SoundIndexUpdater updater = new SoundIndexUpdater(act);
        //在数据库事务中异步执行
        taskBuilder.a(new i.b.b.g.a(i.b.b.g.a.a_2.TransactionRunnable, null, daoSession.a, updater, 0));

        // This runs right after the update is queued, so it does not wait for that transaction to
        // finish.
        App.daoSession.t.D(act.sounds);
    }
}
