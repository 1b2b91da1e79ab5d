/*
 * Pull-to-refresh handler for the live home page. It reloads slides, categories and lives
 * together, passing false to loadLives just as HotTabClickListener does when the category changes.
 */
package app.ui.home;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 直播首页下拉刷新回调，同时刷新轮播图、分类标签和直播列表。
 */
public class RefreshListener5 implements OnRefreshListener {

    /**
     * 持有所属 {@link HomeFragment3}，通过三个 load* 方法重新拉取数据。
     */
    public final HomeFragment3 owner;

    public RefreshListener5(HomeFragment3 owner) {
        this.owner = owner;
    }

    /**
     * 下拉触发，依次重新拉取轮播图、分类标签、直播列表（追加=false）。
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        owner.loadSlides();
        owner.loadCategories();
        owner.loadLives(false);
    }
}
