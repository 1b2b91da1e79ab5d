/*
 * Pull-to-refresh handler for the message list; it reloads messages through
 * MessageFragment.loadMessages.
 */
package app.ui.home;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class RefreshListener2 implements OnRefreshListener {
	public final MessageFragment owner;

	public RefreshListener2(MessageFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		owner.loadMessages();
	}
}
