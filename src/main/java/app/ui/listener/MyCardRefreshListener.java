/*
 * Pull-to-refresh handler for the card screen; it reloads the QR code list passing false, while
 * the load-more listener passes true.
 */
package app.ui.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import net.garrinix.cuthome.ui.activity.MyCardActivity;

public class MyCardRefreshListener implements OnRefreshListener {
    public final MyCardActivity activity;

    public MyCardRefreshListener(MyCardActivity act) {
        activity = act;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.loadQrCodeList(false);
    }
}
