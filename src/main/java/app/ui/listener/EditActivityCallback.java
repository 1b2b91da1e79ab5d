/*
 * Holds the edit screen so one object can serve as both an activity-result callback and a
 * playback-views callback; it declares no methods of its own.
 */
package app.ui.listener;

import app.promo.ActivityCallbackHolder;
import net.garrinix.cuthome.ui.activity.EditActivity;

/**
 * 编辑界面的回调
 */
public class EditActivityCallback implements ActivityCallbackHolder.ResultCallback, app.video.player.VideoPlaybackViews.ActivityCallback {
    public final EditActivity activity;

    public EditActivityCallback(EditActivity activity) {
        this.activity = activity;
    }
}
