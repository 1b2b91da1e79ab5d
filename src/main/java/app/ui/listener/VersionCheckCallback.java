/*
 * Stores version info from a successful reply. The body is parsed as VersionResponse, and only
 * when parsing succeeds and error_code is 0 is it saved as App.versionInfo and passed to
 * saveVersionType. Any other reply leaves both untouched, and the activity argument is not stored.
 */
package app.ui.listener;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.response.VersionResponse;
import net.garrinix.cuthome.ui.activity.SplashActivity;

import app.promo.AppUtils;
import app.util2.GsonHelper;

public class VersionCheckCallback extends com.lzy.okgo.callback.StringCallback {

    public VersionCheckCallback(SplashActivity activity) {
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        VersionResponse versionResult = GsonHelper.fromJson(response.body(), VersionResponse.class);
        if (versionResult != null) {
            if (versionResult.getError_code() == 0) {
                App.versionInfo = versionResult;
                AppUtils.saveVersionType(versionResult);
            }
        }
    }
}
