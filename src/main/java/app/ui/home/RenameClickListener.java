/*
 * Confirms a rename dialog. A non-empty input renames the owner's record, stamps its update time
 * and queues an async greenDAO update, then closes the dialog at once; an empty input shows a
 * toast and keeps the dialog open. When the update completes successfully, UpdateListener calls
 * refreshData on the owner's owner and shows a success toast.
 */
package app.ui.home;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import java.util.Objects;

import net.garrinix.cuthome.base.App;

import app.util2.ToastUtils;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.async.AsyncSession;

/**
 * 重命名点击监听器
 */
public class RenameClickListener implements View.OnClickListener {
    public final GroupOptionListener owner;
    public final EditText input;
    public final AlertDialog dialog;

    public RenameClickListener(GroupOptionListener owner, EditText input, AlertDialog dialog) {
        this.owner = owner;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 获取新名称
        String newName = input.getText().toString();
        // Only the empty string is refused; input made of spaces passes this check and is saved as
        // is.
        if (!newName.isEmpty()) {
            // 更新记录ORM数据
            AbstractDaoSession daoSession = App.daoSession;
            Objects.requireNonNull(daoSession);
            // 请求组建
            AsyncSession daoBuilder = daoSession.startAsyncSession();
            // 内容更新监听
            daoBuilder.setListenerMainThread(new UpdateListener());
            // 属性变更
            owner.record.setName(newName);
            long now = System.currentTimeMillis();
            owner.record.setUpdateTime(now);
            // 提交任务
            daoBuilder.update(owner.record);
            // 关闭弹框
            dialog.dismiss();
        } else {
            ToastUtils.showShortToast(owner.owner.activity, "请输入新名称");
        }
    }

    /**
     * 内容更新监听器
     */
    private class UpdateListener implements AsyncOperationListener {

        @Override
        public void onAsyncOperationCompleted(AsyncOperation task) {
            // The refresh and the success toast happen only when task.isCompletedSucessfully() is
            // true. Otherwise nothing is shown.
            if (task.isCompletedSucessfully()) {
                // 更新成功通知刷新界面
                owner.owner.refreshData();
                ToastUtils.showShortToast(owner.owner.activity, "更新成功");
            }
        }
    }
}
