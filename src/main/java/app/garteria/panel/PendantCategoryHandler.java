/*
 * Handles the category-list response requested by PendantCategoryFragment.initView. It parses the
 * JSON body and, on success, appends the categories to the shared categoryData. It then adds a
 * page and a tab for each new category before refreshing the pager.
 */
package app.garteria.panel;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.garteria.fragment.PendantFragment;
import app.util2.GsonHelper;

import java.util.List;

import net.garrinix.cuthome.modul.lvmu.bean.PendantCategoryBean;
import net.garrinix.cuthome.modul.lvmu.bean.PendantCategoryResponse;

/**
 * 挂件列表
 */
public class PendantCategoryHandler extends com.lzy.okgo.callback.StringCallback {
    public final PendantCategoryFragment host;

    public PendantCategoryHandler(PendantCategoryFragment host) {
        this.host = host;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> resp) {
        PendantCategoryResponse response = GsonHelper.fromJson(resp.body(), PendantCategoryResponse.class);

        // Only a parsed response with error code 0 and a non-empty data list changes anything;
        // otherwise the sheet keeps its current pages.
        if (response != null && response.getError_code() == 0) {
            List<PendantCategoryBean> categories = response.getData();

            if (categories != null && !categories.isEmpty()) {
                host.categoryData.categories.addAll(categories);

                int len = host.categoryData.categories.size();
                // Starts at 1 because index 0 is the custom category from initView; for example,
                // three fetched categories make the list size 4 and add pages with section_number
                // 1, 2 and 3.
                for (int i = 1; i < len; i++) {
                    PendantCategoryBean category = host.categoryData.categories.get(i);

                    //列表标签
                    Fragment fragment = new PendantFragment();
                    Bundle args = new Bundle();
                    args.putInt("section_number", i);
                    fragment.setArguments(args);

                    //传递参数
                    PendantFragment pendantFragment = (PendantFragment) fragment;
                    pendantFragment.selector = host.listener;
                    pendantFragment.pendantRepository = host.categoryData;

                    //初始化列表
                    host.pagerAdapter.fragments.add(pendantFragment);
                    host.pagerAdapter.titles.add(category.getCategory_name());
                    // The tab strip is extended by hand alongside the adapter lists, so titles,
                    // tabs and pages stay aligned.
                    host.tabLayout.addNewTab(category.getCategory_name());
                    host.fragments.add(pendantFragment);
                }

                // Refreshes the pager once, after all new pages are added.
                host.pagerAdapter.notifyDataSetChanged();
            }
        }
    }
}
