/*
 * Load-more listener that forwards each load-more event to the QrCodeFragment as
 * loadQrCodes(true), where the area picker passes false.
 */
package app.ui.home;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class DialogCallback implements OnLoadMoreListener {
    public final QrCodeFragment fragment;

    public DialogCallback(QrCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        final QrCodeFragment fragment = this.fragment;
        fragment.loadQrCodes(true);
    }
}
