/*
 * Opens the link of a tapped message: jump type 1 loads it in an in-app web page and type 2 hands
 * it to the browser. Other types, or a null or empty URL, do nothing.
 */
package app.ui.home;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import net.garrinix.cuthome.bean.MessageBean;

public class MessageClickListener implements OnItemClickListener {
	public final MessageFragment owner;

	public MessageClickListener(MessageFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
		MessageBean bean = owner.messages.get(position);
		int jumpType = bean.getJump_type();
		String url = bean.getJump_url();
		if (null == url || url.isEmpty()) {
			return;
		}

		if (jumpType == 1) {
			owner.openWebPage(url, null);
		} else if (jumpType == 2) {
			owner.openBrowser(url);
		}
	}
}
