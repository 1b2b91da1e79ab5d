/*
 * Async completion listener that, only on success, finishes the sound library activity and posts a
 * MsgEvent of type 111 on the default EventBus; on failure it does nothing.
 */
package app.camera.ui;

import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.modul.lvmu.SoundLibActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;

/**
 * 声音库完成回调
 * 操作成功后关闭页面并发送事件
 */
public class SoundLibFinishCallback implements AsyncOperationListener {
    public final SoundLibActivity activity;

    public SoundLibFinishCallback(SoundLibActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAsyncOperationCompleted(AsyncOperation transaction) {
        if (transaction.isCompletedSucessfully()) {
            activity.finish();
            MsgEvent event = new MsgEvent();
            // Type 111 is the same event type that SoundDeleteListener posts after a successful
            // delete.
            event.type = 111;
            EventBus.getDefault().post(event);
        }
    }
}
