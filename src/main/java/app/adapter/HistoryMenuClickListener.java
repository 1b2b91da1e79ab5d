/*
 * Handles a tap on a history row's menu button. It opens a bottom dialog over the list activity
 * and fills the dialog's recycler_view with a vertical two-entry text menu. Each choice goes to a
 * HistoryRecordActionListener2 built with that dialog and the row's record.
 */
package app.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.HistoryRecordActionListener2;
import app.ui.listener.HistoryRecordListener;
import app.util.AppUtils;

import java.util.Arrays;
import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.HistoryRecordBean;
import net.garrinix.cuthome.ui.activity.HistoryRecordListActivity;

public class HistoryMenuClickListener implements View.OnClickListener {

    public final HistoryRecordAdapter adapter;
    /**
     * The record the row was bound to when this listener was made. HistoryRecordAdapter makes a
     * new listener on every bind, so it follows view recycling.
     */
    public final HistoryRecordBean bean;

    public HistoryMenuClickListener(HistoryRecordAdapter adapter, HistoryRecordBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }
    @Override
    public void onClick(View v) {
        // adapter.listener must be a HistoryRecordListener, or the cast throws. The dialog is
        // shown over its activity.
        HistoryRecordListener listener = (HistoryRecordListener) adapter.listener;
        HistoryRecordListActivity activity = listener.activity;
        AlertDialog dialog = AppUtils.showBottomDialog(activity);
        // The dialog from AppUtils.showBottomDialog must contain a view with id recycler_view, or
        // the next line throws a NullPointerException.
        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The order of the two labels fixes their order in the menu.
        List<String> menuList = Arrays.asList("重命名", "删除");
        // Each menu choice goes to a HistoryRecordActionListener2 built with this dialog and this
        // record.
        StringAdapter adapter1 = new StringAdapter(activity, menuList, new HistoryRecordActionListener2(activity, dialog, bean));
        recyclerView.setAdapter(adapter1);
    }
}
