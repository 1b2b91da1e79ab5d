/*
 * Close button handler for the mobile phone screen: a click finishes MobilePhoneUnregisterActivity
 * without reading or sending the input field.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.MobilePhoneUnregisterActivity;

public class MobilePhoneCloseListener implements View.OnClickListener {

    public final MobilePhoneUnregisterActivity activity;

    public MobilePhoneCloseListener(MobilePhoneUnregisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 关闭页面
        activity.finish();
    }
}
