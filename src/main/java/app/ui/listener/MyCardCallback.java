/*
 * OkGo string callback for the pin-to-top request on the my-card screen. A loading message is
 * shown on start and hidden on finish. A reply with error_code 0 reloads the QR code list so the
 * change shows.
 */
package app.ui.listener;

import app.util2.GsonHelper;
import app.util2.ToastUtils;
import net.garrinix.cuthome.base.BaseActivity;
import net.garrinix.cuthome.bean.response.CommonResponse;
import net.garrinix.cuthome.ui.activity.MyCardActivity;

public class MyCardCallback extends com.lzy.okgo.callback.StringCallback {

    public final MyCardActivity activity;

    public MyCardCallback(MyCardActivity myCardActivity) {
        this.activity = myCardActivity;
    }

    @Override
    public void onFinish() {
        BaseActivity baseActivity = this.activity;
        int i = MyCardActivity.NO_VALUE;
        baseActivity.statusHelper.hide();
    }

    @Override
    public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
        BaseActivity baseActivity = this.activity;
        int i = MyCardActivity.NO_VALUE;
        baseActivity.statusHelper.showLoading("置顶中");
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        CommonResponse commonResponse = GsonHelper.fromJson(response.body(), CommonResponse.class);
        if (commonResponse != null) {
            String msg = commonResponse.getMsg();
            // On success the optional server message is shown briefly, then loadQrCodeList(false)
            // refreshes the list.
            if (commonResponse.getError_code() == 0) {
                if (msg != null && !msg.isEmpty()) {
                    ToastUtils.showShortToast(this.activity, msg);
                }
                MyCardActivity myCardActivity = this.activity;
                int i = MyCardActivity.NO_VALUE;
                myCardActivity.loadQrCodeList(false);
                return;
            } else if (msg != null && !msg.isEmpty()) {
                ToastUtils.showLongToast(this.activity, msg);
                return;
            } else {
                return;
            }
        }
        // Only a body that cannot be parsed reaches this toast.
        ToastUtils.showShortToast(this.activity, "数据解析失败");
    }
}
