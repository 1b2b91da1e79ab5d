/*
 * Turns a successful notice-list response into a notice row (module 6) inserted into the home
 * list, then refreshes the whole adapter. A null result, a non-zero error code, missing data or an
 * empty list leaves the list unchanged.
 */
package app.ui.home;

import java.util.List;

import app.util2.GsonHelper;

import net.garrinix.cuthome.bean.HomeListInfo;
import net.garrinix.cuthome.bean.NoticeBean;
import net.garrinix.cuthome.bean.response.NoticeResponse;

public class NoticeCallback extends com.lzy.okgo.callback.StringCallback {
    public final HomeFragment2 fragment;

    public NoticeCallback(HomeFragment2 fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        String body = response.body();
        NoticeResponse result = GsonHelper.fromJson(body, NoticeResponse.class);
        if (result == null || result.getError_code() != 0) {
            return;
        }
        NoticeResponse.DataBean data = result.getData();
        if (data == null) return;
        List<NoticeBean> list = data.getData();
        if (list == null || list.isEmpty()) return;
        HomeListInfo info = new HomeListInfo();
        info.setCurrType(6);
        info.setHomeModule(6);
        info.setNoticeData(data);
        // Index 2 follows the banner and nav row. Inserting shifts every later row down by one,
        // and each successful response adds another notice row.
        fragment.homeList.add(2, info);
        fragment.adapter.notifyDataSetChanged();
    }
}
