/*
 * Adapts a BaseFragment to MessageCallback, so that the fragment's dispatcher hands each message
 * to that fragment's onMessage method.
 */
package app.start;

import android.os.Message;

import app.base.MessageCallback;

/**
 * 给各个BaseFragment的handlerMessage事件寻找一个转发器
 */
public class FragmentMessageForwarder implements MessageCallback {

    public final BaseFragment fragment;

    public FragmentMessageForwarder(BaseFragment f) {
        this.fragment = f;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.onMessage(msg);
    }

}
