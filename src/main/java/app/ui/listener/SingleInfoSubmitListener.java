/*
 * Submit handler for the single-info edit screen that returns the typed text to the caller as the
 * result extra.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import app.util2.ToastUtils;
import net.garrinix.cuthome.ui.activity.EditSingleInfoActivity;

public class SingleInfoSubmitListener implements View.OnClickListener {

    public final EditSingleInfoActivity activity;

    public SingleInfoSubmitListener(EditSingleInfoActivity editSingleInfoActivity) {
        this.activity = editSingleInfoActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        String content = this.activity.singleLineInput.getText().toString();
        EditSingleInfoActivity editSingleInfoActivity = this.activity;
        // Multi-line screens read the multi-line field instead, and the single-line text is
        // discarded.
        if (editSingleInfoActivity.multiLine) {
            content = editSingleInfoActivity.multiLineInput.getText().toString();
        }
        if (content.isEmpty()) {
            ToastUtils.showShortToast(this.activity, "内容不能为空");
        } else if (this.activity.editInfo.getType() != 100 || content.startsWith("http")) {
            Intent intent = new Intent();
            intent.putExtra("result", content);
            // -1 is Activity.RESULT_OK.
            this.activity.setResult(-1, intent);
            this.activity.finish();
        } else {
            ToastUtils.showShortToast(this.activity, "请输入有效链接");
        }
    }
}
