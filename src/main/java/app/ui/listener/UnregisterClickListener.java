/*
 * Opens the phone page from settings in one of two setups, chosen by whether a phone number is
 * stored for the current user.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.UserInfo;
import net.garrinix.cuthome.ui.activity.MobilePhoneUnregisterActivity;
import net.garrinix.cuthome.ui.activity.SettingActivity;

/**
 * 注销按钮点击监听器
 */
public class UnregisterClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public UnregisterClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 获取保存的手机号，否则为空
        String mobilePhone = "";
        UserInfo userInfo = App.userInfo;
        // A missing user and a null or empty number all end up as "", so the single isEmpty check
        // below covers every case.
        if (userInfo != null) {
            mobilePhone = userInfo.getMobile();
            if (mobilePhone == null || mobilePhone.isEmpty()) mobilePhone = "";
        }

        Intent intent = new Intent(activity, MobilePhoneUnregisterActivity.class);
        // With no number the page gets pagerType 1 with moduleType 2; with a number it gets
        // pagerType 3 with moduleType 1, so the two extras always change together.
        if (mobilePhone.isEmpty()) {
            intent.putExtra("pagerType", 1);
            intent.putExtra("moduleType", 2);
        } else {
            intent.putExtra("pagerType", 3);
            intent.putExtra("moduleType", 1);
        }
        activity.startActivity(intent);
    }
}
