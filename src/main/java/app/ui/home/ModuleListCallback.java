/*
 * Turns the server's module list into TabbedFragment's tabs. A reply with error code 0 and
 * non-empty data replaces modules and builds one page fragment per supported module in a fresh
 * TabPagerAdapter. It adds a matching icon tab for each page, binds the tab layout to the pager,
 * and then applies any page requested through setPage before the data arrived. onFinish hides the
 * loading header.
 */
package app.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import net.garrinix.cuthome.widget.IconSlidingTabLayout;

import java.util.List;
import java.util.Objects;

import net.garrinix.cuthome.bean.DynamicModule;
import net.garrinix.cuthome.bean.response.DynamicModuleResponse;

import app.adapter.TabPagerAdapter;
import app.promo.AppUtils;
import app.util2.GsonHelper;

/**
 * 模块列表回调
 */
public class ModuleListCallback extends com.lzy.okgo.callback.StringCallback {
    public final TabbedFragment owner;

    public ModuleListCallback(TabbedFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        // headerLayout is the loading view found as ll_load; hiding it here does not depend on
        // whether the body parsed.
        owner.headerLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        // A null parse, a non-zero error code, or null or empty data leaves the existing tabs,
        // pager and pendingPage untouched.
        DynamicModuleResponse dynamicModuleResponse = GsonHelper.fromJson(response.body(), DynamicModuleResponse.class);
        if (dynamicModuleResponse != null) {
            if (dynamicModuleResponse.getError_code() == 0) {
                List<DynamicModule> dynamicModuleList = dynamicModuleResponse.getData();
                if (dynamicModuleList != null && !dynamicModuleList.isEmpty()) {
                    // modules and the tab icons are cleared. owner.fragments keeps its earlier
                    // entries and grows on each successful call.
                    owner.modules.clear();
                    owner.modules.addAll(dynamicModuleList);
                    owner.tabLayout.iconTabs.clear();
                    // 构建页面
                    TabPagerAdapter adapter = new TabPagerAdapter(owner.getChildFragmentManager());
                    // i is the index in modules, not in the adapter. For modules [type 1 "hot",
                    // type 3, type 2], the adapter gets two pages whose section_number values are
                    // 0 and 2.
                    for (int i = 0; i < owner.modules.size(); i++) {
                        DynamicModule module = owner.modules.get(i);
                        Fragment tabFragment = null;
                        String title;
                        int moduleType = module.getType();
                        // Type 1 picks a page by page_key ("hot", "friend" or "pk"). Any other
                        // key, a null or empty key, and types other than 1 and 2 add no page.
                        if (moduleType == 1) {
                            // 页面
                            String pageKey = module.getPage_key();
                            if (pageKey != null && !pageKey.isEmpty()) {
                                if (pageKey.equals("hot")) {
                                    tabFragment = new HomeFragment3();
                                    Bundle args = new Bundle();
                                    // Every page gets the same two arguments: its index in modules
                                    // and the module itself as a Parcelable.
                                    args.putInt("section_number", i);
                                    args.putParcelable("module", module);
                                    tabFragment.setArguments(args);
                                    title = module.getName();
                                    adapter.fragments.add(tabFragment);
                                    adapter.titles.add(title);
                                    owner.fragments.add(tabFragment);
                                } else if (pageKey.equals("friend")) {
                                    tabFragment = new QrCodeFragment();
                                    Bundle args = new Bundle();
                                    args.putInt("section_number", i);
                                    args.putParcelable("module", module);
                                    tabFragment.setArguments(args);
                                    title = module.getName();
                                    adapter.fragments.add(tabFragment);
                                    adapter.titles.add(title);
                                    owner.fragments.add(tabFragment);
                                } else if (pageKey.equals("pk")) {
                                    tabFragment = new HomeFragment();
                                    Bundle args = new Bundle();
                                    args.putInt("section_number", i);
                                    args.putParcelable("module", module);
                                    tabFragment.setArguments(args);
                                    title = module.getName();
                                    adapter.fragments.add(tabFragment);
                                    adapter.titles.add(title);
                                    owner.fragments.add(tabFragment);
                                }
                            }
                        } else if (moduleType == 2) {
                            // 其他模块
                            tabFragment = new ModuleFragment();
                            Bundle args = new Bundle();
                            args.putInt("section_number", i);
                            args.putParcelable("module", module);
                            tabFragment.setArguments(args);
                            title = module.getName();
                            adapter.fragments.add(tabFragment);
                            adapter.titles.add(title);
                            owner.fragments.add(tabFragment);
                        }
                        // 添加标签图标
                        if (tabFragment != null) {
                            IconSlidingTabLayout tabLayout = owner.tabLayout;
                            // The icon URL goes through AppUtils.resolveUrl before it is stored on
                            // the tab.
                            String iconUrl = AppUtils.resolveUrl(module.getIcon());
                            // Throws NullPointerException if tabLayout is null, before the tab
                            // entity is made.
                            Objects.requireNonNull(tabLayout);
                            IconSlidingTabLayout.IconTab tabEntity = new IconSlidingTabLayout.IconTab();
                            tabEntity.iconUrl = iconUrl;
                            tabLayout.iconTabs.add(tabEntity);
                        }
                    }
                    owner.viewPager.setAdapter(adapter);
                    owner.tabLayout.setIsSpecialTitleStyle(true);
                    owner.tabLayout.setViewPager(owner.viewPager);
                    owner.viewPager.addOnPageChangeListener(new EmptyPageChangeListener(owner));
                    // 切换到等待中的页面
                    if (owner.pendingPage >= 0) {
                        owner.viewPager.setCurrentItem(owner.pendingPage);
                        owner.pendingPage = -1;
                    }
                }
            }
        }
    }
}
