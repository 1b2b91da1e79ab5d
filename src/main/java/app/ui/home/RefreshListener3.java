/*
 * Pull-to-refresh handler for HomeFragment that reloads the banner slides and resets the live list
 * to page 1; loadLives ends the refresh indicator when its request finishes.
 */
package app.ui.home;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class RefreshListener3 implements OnRefreshListener {


    public final HomeFragment homeFragment;

    public RefreshListener3(HomeFragment homeFragment) {

        this.homeFragment = homeFragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.homeFragment.loadBanners();
        this.homeFragment.loadLives(false);
    }
}
