package app.ui.home;

import android.view.View;

import androidx.annotation.NonNull;

import net.garrinix.cuthome.bean.MessageBean;

public class MessageClickListener implements b.a.a.a.a.g.b_2 {
	public final MessageFragment owner;

	public MessageClickListener(MessageFragment owner) {
		this.owner = owner;
	}

	@Override
	public void a(@NonNull b.a.a.a.a.d_2 adapter, @NonNull View view, int position) {
		MessageBean bean = owner.messages.get(position);
		int jumpType = bean.getJump_type();
		String url = bean.getJump_url();
		if (null == url || url.isEmpty()) {
			return;
		}

		// Type 1 goes to openWebPage and type 2 to openBrowser. Other types and an empty url do
		// nothing.
		if (jumpType == 1) {
			owner.openWebPage(url, null);
		} else if (jumpType == 2) {
			owner.openBrowser(url);
		}
	}
}
