/*
 * Saves the main navigation modules from the server as JSON under main_ui_data and records, under
 * app_ui_version, the UI version they belong to.
 */
package app.promo;

import java.util.List;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.DynamicModule;
import net.garrinix.cuthome.bean.response.DynamicModuleResponse;

import app.util2.GsonHelper;

public class MainUiCallback extends com.lzy.okgo.callback.StringCallback {

    /**
     * The ui_version from the config response that started this request.
     */
    public final String version;

    public MainUiCallback(String version) {
        this.version = version;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        String body = response.body();
        DynamicModuleResponse moduleResponse = GsonHelper.fromJson(body, DynamicModuleResponse.class);
        if (moduleResponse == null || moduleResponse.getError_code() != 0) {
            return;
        }

        List<DynamicModule> modules = moduleResponse.getData();
        // An empty or missing list clears main_ui_data but still records the version, so the list
        // is not requested again for that version.
        if (modules == null || modules.isEmpty()) {
            app.util.AppUtils.putPreference(App.appInstance, "main_ui_data", "");
            app.util.AppUtils.putPreference(App.appInstance, "app_ui_version", version);
            return;
        }

        String json = GsonHelper.toJson(modules);
        // If serialization fails, the method returns without recording the version, so the fetch
        // is repeated later.
        if (json == null || json.isEmpty()) {
            return;
        }

        // The data is written before the version, so the version is recorded only once its list
        // has been stored.
        app.util.AppUtils.putPreference(App.appInstance, "main_ui_data", json);
        app.util.AppUtils.putPreference(App.appInstance, "app_ui_version", version);
    }
}
