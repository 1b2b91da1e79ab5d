/*
 * Click handler that closes the message screen by finishing the activity passed in at
 * construction.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.MessageActivity;

/**
 * 消息页面关闭监听器
 */
public class MessageFinishListener implements View.OnClickListener {
    public final MessageActivity activity;

    public MessageFinishListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
