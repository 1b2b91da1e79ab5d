/*
 * Confirms a material link. A click opens a greenDAO async session whose completion listener,
 * ConfigResultCallback, runs on the main thread with the dialog's material list and a
 * DialogCallback. The relation sync is queued in a transaction only when the list has a parent
 * material.
 */
package app.garteria.panel;

import android.view.View;

import app.garteria.fragment.ConfigResultCallback;
import app.garteria.fragment.MaterialFragment;
import app.garteria.fragment.RelationSyncTask;

import net.garrinix.cuthome.base.App;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.async.AsyncSession;

/**
 * 素材关联确认
 */
public class MaterialLinkClickListener implements View.OnClickListener {
    public final MaterialLinkDialog dialog;

    public MaterialLinkClickListener(MaterialLinkDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MaterialFragment materialList = this.dialog.materialList;
        MaterialLinkDialog.Callback callback = new DialogCallback(this);
        AbstractDaoSession session = App.daoSession;
        AsyncSession asyncSession = session.startAsyncSession();
        asyncSession.setListenerMainThread(new ConfigResultCallback(materialList, callback));
        //存在关联素材时在事务中同步关联关系
        if (materialList.parentMaterial != null) {
            RelationSyncTask task = new RelationSyncTask(materialList);
            // runInTx runs the task inside one database transaction on the async session's worker
            // thread.
            asyncSession.runInTx(task);
        }
    }
}
