/*
 * Hosts the tabbed pages. onCreateView finds the tab layout, loading header and pager, then
 * requests the module list with group circle_nav, and ModuleListCallback builds the pages and tabs
 * from the reply. setPage lets callers pick a page before or after that reply, with pendingPage as
 * the shared handoff. The message and event hooks do nothing.
 */
package app.ui.home;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import net.garrinix.cuthome.widget.IconSlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.DynamicModule;
import net.garrinix.cuthome.common.MsgEvent;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import app.config.ApiUrls;
import app.start.BaseFragment;

public class TabbedFragment extends BaseFragment {

    public View rootView;
    public LinearLayout headerLayout;
    public IconSlidingTabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Fragments created by ModuleListCallback are appended here; onCreateView replaces the list
     * with a new one.
     */
    public List<Fragment> fragments;
    public List<DynamicModule> modules = new ArrayList<>();
    /**
     * -1 means no page is waiting; ModuleListCallback resets it to -1 after applying it.
     */
    public int pendingPage = -1;

    /**
     * While modules is empty or the pager has no adapter yet, the page is stored and
     * ModuleListCallback applies it later. A second call before then replaces the first.
     */
    public void setPage(int page) {
        // Because modules starts empty, a call before onCreateView takes this branch and never
        // reaches the still-null viewPager.
        if (modules.isEmpty() || viewPager.getAdapter() == null) {
            pendingPage = page;
        } else {
            viewPager.setCurrentItem(page);
        }
    }

    public TabbedFragment() {
        // Fragment的标准空构造函数
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            int sectionNumber = getArguments().getInt("section_number");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 加载布局
        rootView = inflater.inflate(R.layout.fragment_tab, container, false);
        tabLayout = rootView.findViewById(R.id.view_tabLayout);
        fragments = new ArrayList<>();
        headerLayout = rootView.findViewById(R.id.ll_load);
        viewPager = rootView.findViewById(R.id.view_pager);
        // 设置ViewPager保留相邻页面
        viewPager.setOffscreenPageLimit(1);
        // 获取数据
        String navUrl = ApiUrls.getNavListUrl();
        com.lzy.okgo.request.base.Request navRequestParams = new com.lzy.okgo.request.GetRequest<>(navUrl);
        navRequestParams.params("group", "circle_nav");
        // The header found as ll_load is hidden by ModuleListCallback.onFinish.
        navRequestParams.execute(new ModuleListCallback(this));
        return rootView;
    }

    @Override
    public void onMessage(Message msg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent msgEvent) {
    }
}
