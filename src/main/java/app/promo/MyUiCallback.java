/*
 * Saves the profile list modules from the server as JSON under my_ui_data, or "" when the list is
 * null or empty.
 */
package app.promo;

import java.util.List;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.DynamicModule;
import net.garrinix.cuthome.bean.response.DynamicModuleResponse;

import app.util2.GsonHelper;

public class MyUiCallback extends com.lzy.okgo.callback.StringCallback {

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        String body = response.body();
        DynamicModuleResponse moduleResponse = GsonHelper.fromJson(body, DynamicModuleResponse.class);
        // This class never writes app_ui_version, so a failure here is retried only if the
        // main-list request also leaves that version unrecorded.
        if (moduleResponse == null || moduleResponse.getError_code() != 0) {
            return;
        }

        List<DynamicModule> modules = moduleResponse.getData();
        if (modules == null || modules.isEmpty()) {
            app.util.AppUtils.putPreference(App.appInstance, "my_ui_data", "");
            return;
        }

        String json = GsonHelper.toJson(modules);
        if (json == null || json.isEmpty()) {
            return;
        }

        app.util.AppUtils.putPreference(App.appInstance, "my_ui_data", json);
    }
}
