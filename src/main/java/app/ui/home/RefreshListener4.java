/*
 * Reloads the owner's messages when pull-to-refresh fires on MessageFragment2; the refreshLayout
 * argument goes unused, so this listener never finishes the refresh itself.
 */
package app.ui.home;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class RefreshListener4 implements OnRefreshListener {
    public final MessageFragment2 owner;

    public RefreshListener4(MessageFragment2 fragment){
        owner = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        owner.loadMessages();
    }
}
