/*
 * Asks the server whether the signed-in user's mobile number has a bound card and records the
 * answer in two static flags shared by every instance. queryCard sends a GET request with the
 * number. When a parsed response has error_code 0, it sets both flags and calls successCallback if
 * the result is true. A network error goes to the ErrorCallback passed in. successCallback is read
 * when the response arrives, not when the request is sent.
 */
package app.camera.ui;

import android.app.Activity;

import app.config.ApiUrls;
import app.util2.GsonHelper;
import app.video.ui.LoadingDialog;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.UserInfo;
import net.garrinix.cuthome.modul.lvmu.bean.CDKeyResponse;

public class CardManager {

    /**
     * Becomes true once any query returns error_code 0, and nothing in this class sets it back to
     * false.
     */
    public static boolean cardBound;

    /**
     * Result of the latest query that returned error_code 0; it only has meaning when cardBound is
     * true.
     */
    public static boolean cardResult;

    public SuccessCallback successCallback;

    public LoadingDialog helper;

    public CardManager(Activity activity) {
        helper = new LoadingDialog(activity);
    }

    /**
     * 查询卡密绑定
     */
    public void queryCard(final ErrorCallback callback) {
        // With no logged-in user, or a null or empty mobile number, the method returns without
        // sending a request and calls neither callback.
        String mobile = "";
        UserInfo userInfo = App.userInfo;
        if (userInfo != null) {
            mobile = userInfo.getMobile();
            if (mobile == null || mobile.isEmpty()) {
                mobile = "";
            }
        }
        if (mobile.isEmpty()) {
            return;
        }
        String url = ApiUrls.BASE_URL + "/v1/" + "queryCard";
        com.lzy.okgo.request.GetRequest<String> request = new com.lzy.okgo.request.GetRequest<>(url);
        request.params("mobile", mobile);
        // Tagging the request with this manager lets OkGo cancel it by that tag.
        request.tag(this);
        request.execute(new com.lzy.okgo.callback.StringCallback() {

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                final CDKeyResponse cdKeyResponse = GsonHelper.fromJson(response.body(), CDKeyResponse.class);
                if (cdKeyResponse != null) {
                    cdKeyResponse.getMsg();
                    // A non-zero error_code, like a null parse result, changes no flag and calls
                    // no callback.
                    if (cdKeyResponse.getError_code() == 0) {
                        cardBound = true;
                        cardResult = cdKeyResponse.isResult();
                        SuccessCallback success = successCallback;
                        if (success != null && cardResult) {
                            success.onSuccess();
                        }
                    }
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                if (callback != null) {
                    callback.onError();
                }
            }
        });
    }

    public interface SuccessCallback {

        void onSuccess();
    }

    public interface ErrorCallback {

        void onError();
    }
}
