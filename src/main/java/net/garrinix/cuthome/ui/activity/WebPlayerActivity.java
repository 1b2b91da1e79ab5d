package net.garrinix.cuthome.ui.activity;

import android.os.Bundle;
import android.os.Message;

import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.adapter.LivePagerAdapter;
import app.ui.listener.WebPlayerCloseListener;
import app.ui.listener.WebPlayerPageListener;
import app.ui.listener.WebPlayerRefreshListener;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.BaseActivity;
import net.garrinix.cuthome.bean.LiveBean;
import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.widget.VerticalViewPager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pages of LiveFragment web players over the live list the caller passes (extras liveBeanList,
 * index, page, category). On the last page a pull up loads the next page of the same category.
 */
public class WebPlayerActivity extends BaseActivity {

    public List<LiveBean> list;
    public List<LiveBean> pages;
    public LivePagerAdapter adapter;
    public RefreshLayout refreshLayout;
    public PageControl pageControl;
    public String category;
    public int currentPage;
    public int pageSize = 10;
    public int totalCount;

    /** Lets the pull-up "next page" work only while it is allowed. */
    public static class PageControl {
        public final RefreshLayout refreshLayout;

        public PageControl(RefreshLayout refreshLayout) {
            this.refreshLayout = refreshLayout;
        }

        public void setNextEnabled(boolean enabled) {
            refreshLayout.setEnableLoadMore(enabled);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_player);
        list = (List<LiveBean>) getIntent().getSerializableExtra("liveBeanList");
        if (list == null) {
            list = new ArrayList<>();
        }
        pages = list;
        category = getIntent().getStringExtra("category");
        currentPage = getIntent().getIntExtra("page", 1);

        SmartRefreshLayout layout = findViewById(R.id.refreshLayout);
        refreshLayout = layout;
        layout.setOnLoadMoreListener(new WebPlayerRefreshListener(this));
        pageControl = new PageControl(layout);
        pageControl.setNextEnabled(false);

        VerticalViewPager viewPager = findViewById(R.id.view_pager);
        adapter = new LivePagerAdapter(getSupportFragmentManager());
        adapter.beans = list;
        viewPager.setAdapter(adapter);
        WebPlayerPageListener pageListener = new WebPlayerPageListener(this);
        viewPager.addOnPageChangeListener(pageListener);
        int index = getIntent().getIntExtra("index", 0);
        viewPager.setCurrentItem(index, false);
        pageListener.onPageSelected(index);
        findViewById(R.id.iv_close).setOnClickListener(new WebPlayerCloseListener(this));
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {
    }
}
