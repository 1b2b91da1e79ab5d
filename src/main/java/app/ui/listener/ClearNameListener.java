/*
 * Click handler that empties the single-line input of the single-field edit screen, the
 * single-line counterpart of ClearHintListener.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.EditSingleInfoActivity;

/**
 * 清空单行输入框监听器
 * <p>
 * 点击后清空单行输入框中的内容
 */
public class ClearNameListener implements View.OnClickListener {

    private final EditSingleInfoActivity activity;

    public ClearNameListener(EditSingleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.singleLineInput.setText("");
        return;
    }
}
