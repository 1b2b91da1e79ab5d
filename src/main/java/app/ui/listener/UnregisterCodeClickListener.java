/*
 * Checks the verification code typed on the unregister screen and, if it passes, launches the next
 * unregister step with the known phone number and the code.
 */
package app.ui.listener;

import android.view.View;

import app.util2.ToastUtils;
import net.garrinix.cuthome.bean.MobileStatusInfo;
import net.garrinix.cuthome.ui.activity.MobilePhoneUnregisterActivity;

public class UnregisterCodeClickListener implements android.view.View.OnClickListener {
    public final MobilePhoneUnregisterActivity activity;

    public UnregisterCodeClickListener(MobilePhoneUnregisterActivity mobilePhoneUnregisterActivity) {
        super();
        this.activity = mobilePhoneUnregisterActivity;
    }

    @Override
    public void onClick(View view) {
        // Surrounding spaces are trimmed first, so " 1234 " counts as 1234.
        String inputCode = this.activity.inputEdit.getText().toString().trim();
        if (inputCode.isEmpty()) {
            ToastUtils.showShortToast(this.activity, "验证码不能为空");
        } else {
            // Only the length is checked, so any four characters pass, while 12345 gets the format
            // toast.
            if (inputCode.length() != 4) {
                ToastUtils.showShortToast(this.activity, "验证码格式不正确");
            } else {
                // A new MobileStatusInfo carrying only phone and code is built, rather than
                // passing the activity's statusInfo on.
                MobileStatusInfo mobileStatusInfo = new MobileStatusInfo();
                MobilePhoneUnregisterActivity activity = this.activity;
                if (activity.statusInfo != null) {
                    mobileStatusInfo.setPhone(activity.statusInfo.getPhone());
                    mobileStatusInfo.setCode(inputCode);

                    MobilePhoneUnregisterActivity.launch(this.activity, 3, mobileStatusInfo);
                } else {
                    // Without statusInfo there is no phone number to send, so the step stops with
                    // a toast.
                    ToastUtils.showShortToast(this.activity, "信息错误");
                }
            }
        }
    }
}
