/*
 * Handles the reply to the background-list request for EditTabFragment. It parses the JSON body
 * into a BackgroundResponse and refreshes the fragment's list only when parsing succeeds, the
 * error code is 0 and the data list has items. In every other case it returns early and the
 * current list and adapter stay as they are.
 */
package app.ui.home;

import java.util.List;

import net.garrinix.cuthome.bean.BackgroundInfo;
import net.garrinix.cuthome.bean.response.BackgroundResponse;

import app.util2.GsonHelper;

public class BackgroundListCallback extends com.lzy.okgo.callback.StringCallback {
    public final EditTabFragment owner;

    public BackgroundListCallback(EditTabFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> apiResponse) {
        BackgroundResponse response = GsonHelper.fromJson(apiResponse.body(), BackgroundResponse.class);
        if (response == null) return;
        if (response.getError_code() != 0) return;

        List<BackgroundInfo> newList = response.getData();
        if (newList == null || newList.isEmpty()) return;

        // A null backgroundList on the owner drops the reply. A non-null list is changed in place,
        // so the adapter's own reference to it stays valid.
        if (owner.backgroundList != null) {
            owner.backgroundList.clear();
            // This call runs after clear and before addAll. Any entries it adds to backgroundList
            // therefore come before the server entries.
            owner.addBackgroundItems();
            owner.backgroundList.addAll(newList);
            owner.backgroundAdapter.notifyDataSetChanged();
        }
    }
}
