/*
 * Handles the network response that lists the main screen's dynamic tab modules. It parses the
 * JSON body, and when the error code is 0 and the list is non-empty, it appends the modules to the
 * activity, saves them as JSON under the "main_ui_data" preference and refreshes the tabs.
 */
package app.ui.listener;

import java.util.List;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.DynamicModule;
import net.garrinix.cuthome.bean.response.DynamicModuleResponse;
import net.garrinix.cuthome.ui.activity.MainTabActivity;

import app.util.AppUtils;
import app.util2.GsonHelper;

public class DynamicModuleCallback extends com.lzy.okgo.callback.StringCallback {
    public final MainTabActivity activity;

    public DynamicModuleCallback(MainTabActivity act) {
        super();
        activity = act;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        DynamicModuleResponse res = GsonHelper.fromJson(response.body(), DynamicModuleResponse.class);
        if(res != null && res.getError_code() == 0) {
            List<DynamicModule> data = res.getData();
            // A missing or empty list returns early, so the cached preference and the tabs keep
            // their previous contents.
            if(data == null || data.isEmpty()) return;

            String modulesJson = GsonHelper.toJson(data);
            if(modulesJson == null || modulesJson.isEmpty()) return;

            activity.modules.addAll(data);
            AppUtils.putPreference(App.appInstance, "main_ui_data", modulesJson);
            activity.refreshTabs();
        }
    }
}
