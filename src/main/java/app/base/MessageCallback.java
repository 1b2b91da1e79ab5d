/*
 * Receives each Message that a MessageDispatcher handles on its looper's thread.
 */
package app.base;

import android.os.Message;

/**
 * 封装对各个Activity中非UI线程不支持、不能进行UI线程处理的工作或者逻辑<br>
 */
public interface MessageCallback {
    void handleMessage(Message msg);
}
