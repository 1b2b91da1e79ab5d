/*
 * Switches an open dialog from its tip text to live-card number entry and rebinds the submit
 * button so it checks the number before uploading. The first click only changes the views, and the
 * upload happens on the later submit click. That click rejects anything other than exactly 10
 * characters, so "12345" sends nothing, and it dismisses the dialog only once the number passes.
 */
package app.ui.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.util2.ToastUtils;
import net.garrinix.cuthome.ui.activity.UploadLiveActivity;

public class LiveCardInputListener implements View.OnClickListener {

    private final UploadLiveActivity activity;
    private final TextView tipView;
    private final TextView submitView;
    private final EditText input;
    private final AlertDialog dialog;

    public LiveCardInputListener(
        UploadLiveActivity activity,
        EditText input,
        TextView tipView,
        TextView submitView,
        AlertDialog dialog
    ) {
        this.activity = activity;
        this.input = input;
        this.tipView = tipView;
        this.submitView = submitView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        input.setVisibility(View.VISIBLE);
        tipView.setVisibility(View.GONE);

        submitView.setText("推荐发布");
        input.setHint("请填写10位推荐卡号");
        // Setting a new listener replaces the submit view's earlier click handler, so after this
        // every submit goes through the check below.
        submitView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String cardNo = input.getText().toString();
                if (cardNo.isEmpty()) {
                    ToastUtils.showShortToast(activity, "内容不能为空");
                    return;
                }
                // The check counts characters, not digits, so any 10-character text passes.
                if (cardNo.length() != 10) {
                    ToastUtils.showShortToast(activity, "请输入10位长度的卡号");
                    return;
                }
                dialog.dismiss();

                UploadLiveActivity.uploadLive(activity, cardNo);
            }
        });
        return;
    }
}
