/*
 * Click handler that asks before logging out. It shows the shared confirm dialog, sets its message
 * and wires its red button to LogoutConfirmListener, which performs the logout.
 */
package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.util.AppUtils;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.ui.activity.SettingActivity;

/**
 * 退出登录点击监听器
 */
public class LogoutClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public LogoutClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AlertDialog dialog = AppUtils.showConfirmDialog(activity);
        // The views are looked up by id inside the dialog, so they only exist once
        // showConfirmDialog has shown it with a layout that holds these ids.
        TextView descText = dialog.findViewById(R.id.confirm_desc);
        TextView confirm = dialog.findViewById(R.id.confirm_red);
        descText.setText("确认退出登录吗？");
        confirm.setOnClickListener(new LogoutConfirmListener(activity, dialog));
    }
}
