/*
 * Adapts a BaseActivity to MessageCallback, so that a MessageDispatcher hands each message it
 * handles to that activity's handleMessage method.
 */
package app.start;

import android.os.Message;

import app.base.MessageCallback;

import net.garrinix.cuthome.base.BaseActivity;

/**
 * 给各个Activity的handlerMessage事件寻找一个转发器
 */
public class ActivityMessageForwarder implements MessageCallback {
    public final BaseActivity activity;

    public ActivityMessageForwarder(BaseActivity a) {
        this.activity = a;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.handleMessage(msg);
    }
}
