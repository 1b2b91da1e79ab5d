/*
 * Click handler that empties the multi-line input of the single-field edit screen and keeps no
 * state beyond the activity reference.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.EditSingleInfoActivity;

/**
 * 清空多行输入框监听器
 * <p>
 * 点击后清空多行输入框中的内容
 */
public class ClearHintListener implements View.OnClickListener {

    private final EditSingleInfoActivity activity;

    public ClearHintListener(EditSingleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.multiLineInput.setText("");
    }
}
