/*
 * Load-more handler for the card screen's list adapter; it loads the QR code list passing true,
 * while pull-to-refresh passes false.
 */
package app.ui.listener;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import net.garrinix.cuthome.ui.activity.MyCardActivity;

public class MyCardStateListener implements OnLoadMoreListener {
    public final MyCardActivity activity;

    public MyCardStateListener(MyCardActivity act) {
        activity = act;
    }

    @Override
    public void onLoadMore() {
        activity.loadQrCodeList(true);
    }
}
