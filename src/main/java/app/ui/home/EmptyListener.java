/*
 * A MessageAdapter2.MessageListener that adds nothing beyond a constructor, which ignores its
 * MessageFragment argument.
 */
package app.ui.home;

import app.adapter.MessageAdapter2;

/**
 * 空实现的消息监听器
 */
public class EmptyListener implements MessageAdapter2.MessageListener {

    public EmptyListener(MessageFragment owner) {
    }
}
