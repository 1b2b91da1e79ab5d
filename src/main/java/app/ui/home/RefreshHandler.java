/*
 * Pull-to-refresh listener that reloads a QrCodeFragment by calling its loadData each time the
 * gesture fires; the RefreshLayout argument is not used.
 */
package app.ui.home;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class RefreshHandler implements OnRefreshListener {


    public final QrCodeFragment fragment;

    public RefreshHandler(final QrCodeFragment qrCodeFragment) {

        this.fragment = qrCodeFragment;
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {

        this.fragment.loadData();
    }
}
