package app.ui.home;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import java.util.Objects;

import net.garrinix.cuthome.base.App;

import app.util2.ToastUtils;

/**
 * 重命名点击监听器
 */
public class RenameClickListener implements View.OnClickListener {
    /**
     * Renames owner.record from the dialog input and saves it through the DAO session.
     */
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
        // Empty input only shows a toast and keeps the dialog open. A name of only spaces is
        // accepted.
        if (!newName.isEmpty()) {
            // 更新记录ORM数据
            i.b.b.c daoSession = App.daoSession;
            // Throws NullPointerException before any change if App.daoSession is not set.
            Objects.requireNonNull(daoSession);
            // 请求组建
            i.b.b.g.b_2 daoBuilder = new i.b.b.g.b_2();
            // 内容更新监听
            daoBuilder.e = new UpdateListener();
            // 属性变更
            owner.record.setName(newName);
            // Stored as epoch milliseconds.
            long now = System.currentTimeMillis();
            owner.record.setUpdateTime(now);
            // 构建数据
            i.b.b.g.a task = new i.b.b.g.a(
                    i.b.b.g.a.a_2.Update,
                    daoSession.a(owner.record.getClass()),
                    null,
                    owner.record,
                    0);
            // 提交任务
            daoBuilder.a(task);
            // 关闭弹框
            dialog.dismiss();
        } else {
            ToastUtils.showShortToast(owner.owner.activity, "请输入新名称");
        }
    }

    /**
     * 内容更新监听器
     */
    private class UpdateListener implements i.b.b.g.c {

        @Override
        public void a(i.b.b.g.a task) {
            // The refresh and the success toast happen only when task.b() is true. Otherwise
            // nothing is shown.
            if (task.b()) {
                // 更新成功通知刷新界面
                owner.owner.refreshData();
                ToastUtils.showShortToast(owner.owner.activity, "更新成功");
            }
        }
    }
}
