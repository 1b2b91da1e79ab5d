package app.garteria.panel;

import android.view.View;

import i.b.b.g.a;
import i.b.b.g.b_2;
import net.garrinix.cuthome.base.App;

/**
 * Save button: queues SyncRelationsTask and hands the finished task to SaveCallback.
 */
public class SaveClickListener implements View.OnClickListener {

    public final MaterialPickerDialog dialog;

    public SaveClickListener(MaterialPickerDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        b_2 taskBuilder = new b_2();

        // The callback is attached before the task is queued, so it is in place when the task
        // ends.
        taskBuilder.e = new SaveCallback(this.dialog);

        // Sync the relations inside a single database transaction
        taskBuilder.a(new a(a.a_2.TransactionRunnable, null, App.daoSession.a, new SyncRelationsTask(this.dialog), 0));

    }
}
