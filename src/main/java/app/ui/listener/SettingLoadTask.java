/*
 * Computes the cache size text for SettingActivity and posts it to the activity's handler, with
 * what set to 1 and the text as obj.
 */
package app.ui.listener;

import android.os.Message;

import net.garrinix.cuthome.ui.activity.SettingActivity;

public class SettingLoadTask implements Runnable {
    public final SettingActivity activity;

    public SettingLoadTask(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String cacheSize = SettingActivity.calculateCacheSize(activity);

        Message message = Message.obtain();
        message.what = 1;
        message.obj = cacheSize;
        // The handler must treat what == 1 as the cache-size result and read the text from obj.
        activity.handler.sendMessage(message);
    }
}
