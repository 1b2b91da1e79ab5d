package app.camera.ui;

import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.modul.lvmu.SoundLibActivity;

/**
 * 声音库完成回调
 * 操作成功后关闭页面并发送事件
 */
public class SoundLibFinishCallback implements i.b.b.g.c {
    public final SoundLibActivity activity;

    public SoundLibFinishCallback(SoundLibActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(i.b.b.g.a transaction) {
        if (transaction.b()) {
            // finish only schedules the close, so the event below is still posted.
            // SoundDeleteListener posts the same type 111.
            activity.finish();
            MsgEvent event = new MsgEvent();
            event.type = 111;
            i.b.a.c.b().f(event);
        }
    }
}
