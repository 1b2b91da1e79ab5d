/*
 * Confirm-button handler that writes the dialog's checked materials as product relations in one
 * greenDAO async transaction, reporting the result through SaveCallback on the main thread.
 */
package app.garteria.panel;

import android.view.View;

import net.garrinix.cuthome.base.App;

import org.greenrobot.greendao.async.AsyncSession;

public class SaveClickListener implements View.OnClickListener {

    public final MaterialPickerDialog dialog;

    public SaveClickListener(MaterialPickerDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        AsyncSession taskBuilder = App.daoSession.startAsyncSession();

        // Registered before runInTx queues the work, so the finished operation reaches
        // SaveCallback.
        taskBuilder.setListenerMainThread(new SaveCallback(this.dialog));

        // Sync the relations inside a single database transaction
        taskBuilder.runInTx(new SyncRelationsTask(this.dialog));

    }
}
