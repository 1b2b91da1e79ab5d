/*
 * Refreshes MyFragment's module list from a server response and caches it. onSuccess parses the
 * body into DynamicModuleResponse. It stops on a null result, a non-zero error code, an empty list
 * or an empty JSON serialization, and in those cases the current list and the cache stay as they
 * were.
 */
package app.ui.home;

import java.util.List;

import app.util.AppUtils;
import app.util2.GsonHelper;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.DynamicModule;
import net.garrinix.cuthome.bean.response.DynamicModuleResponse;

public class DynamicModuleCallback extends com.lzy.okgo.callback.StringCallback {
    public final MyFragment host;

    public DynamicModuleCallback(MyFragment host) {
        super();
        this.host = host;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        DynamicModuleResponse result = GsonHelper.fromJson(response.body(), DynamicModuleResponse.class);

        if (result == null) return;
        if (result.getError_code() != 0) {
            return;
        }

        List<DynamicModule> dynamicModules = result.getData();
        if (dynamicModules == null || dynamicModules.isEmpty()) {
            return;
        }

        String strDynamicModules = GsonHelper.toJson(dynamicModules);
        if (strDynamicModules == null || strDynamicModules.isEmpty()) {
            return;
        }

        // The list is replaced in place and the JSON is stored in preferences under my_ui_data.
        // Only after that is the adapter told to redraw.
        host.modules.clear();
        host.modules.addAll(dynamicModules);

        AppUtils.putPreference(App.appInstance, "my_ui_data", strDynamicModules );

        //通知显示
        host.adapter.notifyDataSetChanged();
    }
}
