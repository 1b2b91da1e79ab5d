/*
 * Validates the typed phone number, then takes one of two paths depending on the activity's
 * moduleType. With moduleType 2 it shows a loading indicator, posts user_id and mobile to the
 * update-user URL, and hands the reply to MobileUpdateCallback. With any other value it opens this
 * same activity again with moduleType 2 and the number inside a MobileStatusInfo, so that second
 * screen performs the update.
 */
package app.ui.listener;

import android.view.View;

import app.config.ApiUrls;
import app.util2.ToastUtils;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.MobileStatusInfo;
import net.garrinix.cuthome.bean.UserInfo;
import net.garrinix.cuthome.ui.activity.MobilePhoneUnregisterActivity;

public class MobilePhoneSubmitListener implements View.OnClickListener {

    public final MobilePhoneUnregisterActivity activity;

    public MobilePhoneSubmitListener(MobilePhoneUnregisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.inputEdit.getText().toString().trim();
        if (phone.isEmpty()) {
            ToastUtils.showShortToast(activity, "\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
        } else if (phone.length() != 11) {
            // Only the length is checked, so eleven letters pass just as eleven digits do.
            ToastUtils.showShortToast(activity, "\u624b\u673a\u53f7\u683c\u5f0f\u4e0d\u6b63\u786e");
        } else {
            // 绑定手机号
            if (activity.moduleType == 2) {
                // 表示绑定该手机号
                UserInfo userInfo = App.userInfo;
                // When App.userInfo is null or its user id is empty, the click does nothing
                // visible: no toast, no loading indicator and no request.
                if (userInfo != null) {
                    final String userId = userInfo.getUser_id();
                    if (userId != null && !userId.isEmpty()) {
                        // The loading indicator appears only once a request is certain to be sent.
                        activity.statusHelper.showLoading();
                        String url = ApiUrls.getUpdateUserUrl();
                        Request request = new PostRequest<>(url);
                        request.params("user_id", userId);
                        request.params("mobile", phone);
                        request.execute(new MobileUpdateCallback(activity, phone));
                    }
                }
            } else {
                // 进入解绑页面
                MobileStatusInfo statusInfo = new MobileStatusInfo();
                statusInfo.setPhone(phone);
                MobilePhoneUnregisterActivity.launch(activity,
                        2, statusInfo);
            }
        }
    }
}
