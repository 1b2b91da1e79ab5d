/*
 * Opens the link of a tapped message. Jump type 1 goes to the owner's openWebPage and type 2 to
 * openBrowser; a message without a url, or with any other jump type, does nothing.
 */
package app.ui.home;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import net.garrinix.cuthome.bean.MessageBean;

public class MessageItemClickListener implements OnItemClickListener {
    public final MessageFragment2 owner;
    public MessageItemClickListener(MessageFragment2 fragment) {
        this.owner = fragment;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        MessageBean m = owner.messages.get(position);
        int type = m.getJump_type();
        String url = m.getJump_url();
        if (url == null || url.isEmpty()) {
            return;
        }
        if (type == 1) {
            owner.openWebPage(url, null);
        } else if (type == 2) {
            owner.openBrowser(url);
        }
    }
}
