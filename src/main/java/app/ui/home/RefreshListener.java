/*
 * Forwards a pull-to-refresh gesture to HomeFragment2.refreshData. Nothing here ends the refresh;
 * in these files, finishRefresh is called by ContentChangeListener after a successful async
 * operation.
 */
package app.ui.home;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 刷新监听器
 */
public class RefreshListener implements OnRefreshListener {
    public final HomeFragment2 owner;

    public RefreshListener(HomeFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        owner.refreshData();
    }
}
