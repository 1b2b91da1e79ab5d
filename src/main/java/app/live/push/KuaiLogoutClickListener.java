/*
 * Logs out of the Kuaishou account. It clears the open id and stream name on the push manager,
 * empties the account field and the Kuaishou save bean, stores that bean under kuai_userinfo, and
 * then closes the dialog's alert.
 */
package app.live.push;

import android.view.View;

import app.util.AppUtils;

/** 快手退出登录点击监听器 */
public class KuaiLogoutClickListener implements View.OnClickListener {
    public final PushConfigDialog pushFragment;

    public KuaiLogoutClickListener(PushConfigDialog pushFragment) {
        this.pushFragment = pushFragment;
    }

    @Override
    public void onClick(View v) {
        pushFragment.pushManager.openId = "";
        pushFragment.pushManager.streamName = "";
        pushFragment.accountEdit.setText("");

        pushFragment.kuaiSaveBean.setOpenId("");
        pushFragment.kuaiSaveBean.setUserName("");
        pushFragment.kuaiSaveBean.setLiveStreamName("");
        AppUtils.putEncodedPreference(pushFragment.getActivity(), "kuai_userinfo", pushFragment.kuaiSaveBean);
        pushFragment.alertDialog.dismiss();
    }
}
