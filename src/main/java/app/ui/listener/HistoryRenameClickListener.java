/*
 * Confirm button of the rename dialog for a history record. An empty name only shows a toast and
 * leaves the dialog open. Otherwise the holder's bean gets the new name and the current time as
 * its update time. The bean is written through a greenDAO async session, and the dialog closes.
 */
package app.ui.listener;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.util2.ToastUtils;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.HistoryRecordBean;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.async.AsyncSession;

/**
 * 确定点击监听
 */
public class HistoryRenameClickListener implements View.OnClickListener {
    public final HistoryRecordActionListener2 holder;
    public final EditText input;
    public final AlertDialog dialog;

    public HistoryRenameClickListener(HistoryRecordActionListener2 holder, EditText input, AlertDialog dialog) {
        this.holder = holder;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String name = input.getText().toString();
        if (name.isEmpty()) {
            ToastUtils.showShortToast(holder.activity, "请输入新名称");
        } else {
            AbstractDaoSession daoSession = App.daoSession;
            // A fresh async session is started on each valid click, so the listener set on it
            // reacts only to this one update.
            AsyncSession executor = daoSession.startAsyncSession();
            // Reload, toast and event 101 happen only when task.isCompletedSucessfully() is true.
            executor.setListenerMainThread(new AsyncOperationListener() {
                @Override
                public void onAsyncOperationCompleted(AsyncOperation task) {
                    if (task.isCompletedSucessfully()) {
                        holder.activity.loadRecords();
                        ToastUtils.showShortToast(holder.activity, "更新成功");
                        holder.activity.postEvent(101);
                    }
                }
            });
            // The bean is changed in memory before the update is queued. It keeps the new name and
            // time even if the write then fails.
            holder.bean.setName(name);
            long currentTime = System.currentTimeMillis();
            holder.bean.setUpdateTime(currentTime);
            HistoryRecordBean record = holder.bean;
            // 异步更新记录
            executor.update(record);
            // The dialog closes as soon as the update is queued, without waiting for the result;
            // the reload and toast come later from the main-thread listener.
            dialog.dismiss();
        }
    }
}
