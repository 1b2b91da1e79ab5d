/*
 * Response handler for the Kuaishou user-info request. It fills the push manager's openId and the
 * given KuaiSaveBean, then stores that bean as an encoded preference under "kuai_userinfo". Both
 * the error and success paths first call onPushPrepared, and failures are reported through
 * showError.
 */
package app.live.push;

import android.text.TextUtils;

import net.garrinix.cuthome.bean.KuaiSaveBean;
import net.garrinix.cuthome.bean.KuaiUserInfoBean;
import net.garrinix.cuthome.bean.response.KuaiUserInfoResponse;

import app.util.AppUtils;
import app.util2.GsonHelper;
import app.util2.LogUtil2;

public class KuaiUserInfoCallback extends com.lzy.okgo.callback.StringCallback {

    public final AliPushManager manager;

    public final KuaiSaveBean saveBean;

    public KuaiUserInfoCallback(AliPushManager manager, KuaiSaveBean saveBean) {
        super();
        this.manager = manager;
        this.saveBean = saveBean;
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<String> response) {//执行异常
        super.onError(response);
        // Called before the error is reported, just as on success, so the listener hears it once
        // for every response.
        manager.statusListener.onPushPrepared();
        if (response.message() != null) {
            manager.statusListener.showError(response.message());
        }
        // The exception text is logged even when the response message was empty.
        LogUtil2.b("AliPushManager" + "getUserInfoWithCode:" + response.getException().toString());
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {//执行成功
        manager.statusListener.onPushPrepared();
        KuaiUserInfoResponse userInfoResponse = GsonHelper.fromJson(response.body(), KuaiUserInfoResponse.class);
        if (userInfoResponse != null) {
            // Code 0 calls onResumeRequested even when data is missing; the bean is saved only
            // when data is present.
            if (userInfoResponse.getError_code() == 0) {
                manager.statusListener.onResumeRequested();
                KuaiUserInfoBean userInfoBean = userInfoResponse.getData();
                if (userInfoBean != null) {
                    String open_id = userInfoBean.getOpen_id();
                    // A null or empty open id leaves both the manager's openId and the bean's
                    // value unchanged.
                    if (open_id != null && !TextUtils.isEmpty(open_id)) {
                        manager.openId = open_id;
                        saveBean.setOpenId(open_id);
                    }
                    String name = userInfoBean.getName();
                    if (name != null) {
                        manager.statusListener.onUserNameChanged(name);
                        saveBean.setUserName(name);
                    }
                    // Saved even when neither field changed, so the bean is persisted with
                    // whatever values it already held.
                    AppUtils.putEncodedPreference(AliPushManager.appContext, "kuai_userinfo", saveBean);
                }

            } else {
                String msg = userInfoResponse.getMsg();
                if (msg != null) {
                    manager.statusListener.showError(msg);
                }
            }
        }
    }
}
