/*
 * Handles the confirm click of a delete dialog for a list of materials. It queues one transaction
 * on an async database session and then dismisses the dialog without waiting for it. Inside the
 * transaction, each material either sets a preference flag or is deleted from the database
 * together with its relation rows. A completion listener then updates the fragment's list on the
 * main thread.
 */
package app.garteria.fragment;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.modul.lvmu.bean.MaterialBean;
import net.garrinix.cuthome.modul.lvmu.bean.MaterialRelationBean;
import app.util.AppUtils;
import app.util2.ToastUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.async.AsyncSession;

public class MaterialDeleteListener implements View.OnClickListener {

    public final MaterialFragment parentAdapter;
    /**
     * This is a raw list, cast to List<MaterialBean> wherever it is iterated; the same list drives
     * both the database work and the later removal from the fragment.
     */
    public final List materials;
    public final AlertDialog dialog;

    public MaterialDeleteListener(MaterialFragment fragment, List list, AlertDialog dialog) {
        this.parentAdapter = fragment;
        this.materials = list;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AbstractDaoSession session = App.daoSession;
        AsyncSession executor = session.startAsyncSession();
        // The completion callback runs on the main thread, where touching the adapter and showing
        // a toast are allowed.
        executor.setListenerMainThread(new AsyncOperationListener() {
            @Override
            public void onAsyncOperationCompleted(final AsyncOperation task) {
                // Every material leaves the fragment's list, whichever branch the task took.
                for (MaterialBean materialBean : (List<MaterialBean>) materials) {
                    parentAdapter.materials.remove(materialBean);
                }
                if (task.isCompletedSucessfully()) {
                    parentAdapter.adapter.notifyDataSetChanged();
                    ToastUtils.showShortToast(parentAdapter.activity, "移除成功");
                }
            }
        });
        // The removal loop runs as a transaction task; the callback above refreshes the adapter
        // and toasts only when task.isCompletedSucessfully() returns true.
        executor.runInTx(new Runnable() {
            @Override
            public void run() {
                for (MaterialBean materialBean : (List<MaterialBean>) materials) {
                    final Long id = materialBean.get_id();
                    // An id of -90000 or lower takes the preference branch and its row is not
                    // deleted: -90001 sets a flag, while 5 or a null id is deleted.
                    boolean openUrlMaterial = (id != null && id <= -90000);
                    if (openUrlMaterial) {
                        // A value of 1 selects the image flag; any other value sets the video
                        // flag.
                        if (materialBean.getIsPhoto() == 1) {
                            AppUtils.putPreference(parentAdapter.activity,
                                    "lvmu_bg_image_delete", true);
                        } else {
                            AppUtils.putPreference(parentAdapter.activity,
                                    "lvmu_bg_video_delete", true);
                        }
                    } else {
                        // The material row is deleted first and its relations are then read
                        // through getRelations(); both deletes happen in the same transaction.
                        AbstractDao materialDao = App.daoSession.materialBeanDao;
                        materialDao.delete(materialBean);
                        List relationBeans = materialBean.getRelations();
                        for (Object object : relationBeans) {
                            MaterialRelationBean relationBean = (MaterialRelationBean) object;
                            App.daoSession.materialRelationBeanDao.delete(relationBean);
                        }
                    }
                }
            }
        });
        // The dialog closes right after the task is queued, usually before the transaction has
        // finished.
        dialog.dismiss();
    }
}
