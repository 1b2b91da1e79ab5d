/*
 * OkGo callback that parses a number list response. When the code is 0 and the data is non-empty,
 * it replaces the fragment's numberList and refreshes numberAdapter. Parse failures, error codes
 * and empty data leave the list unchanged.
 */
package app.ui.home;

import java.util.List;

import net.garrinix.cuthome.bean.NumberInfo;
import net.garrinix.cuthome.bean.response.NumberResponse;

import app.util2.GsonHelper;

public class NumberCallback extends com.lzy.okgo.callback.StringCallback {


    public final EditTabFragment profileFragment;

    public NumberCallback(final EditTabFragment editTabFragment){
        this.profileFragment = editTabFragment;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> apiResponse) {

        final NumberResponse response = GsonHelper.fromJson(apiResponse.body(), NumberResponse.class);
        if (response != null){
            if (response.getError_code() == 0){
                final List<NumberInfo> list = response.getData();
                if (list != null && !list.isEmpty()){
                    final List<NumberInfo> numberList = this.profileFragment.numberList;
                    if (numberList != null){
                        numberList.clear();
                        // Runs after the clear and before the server entries are appended, so
                        // anything it adds to numberList comes first.
                        this.profileFragment.addDeleteNumberItem();
                        this.profileFragment.numberList.addAll(list);
                        this.profileFragment.numberAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
