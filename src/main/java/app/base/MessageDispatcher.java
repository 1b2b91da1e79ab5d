/*
 * A Handler bound to the given looper that passes every message it handles on to an optional
 * MessageCallback.
 */
package app.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 封装handler，以便于回调
 */
public class MessageDispatcher extends Handler {
    public MessageCallback listener;

    public MessageDispatcher(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // With no listener set, a message ends after the base Handler's handling.
        if (listener != null) {
            listener.handleMessage(msg);
        }
    }
}
