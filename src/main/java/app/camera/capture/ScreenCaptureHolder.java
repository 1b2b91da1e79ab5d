/*
 * Holds an activity and a media projection manager; the constructor leaves the manager null, so
 * callers must set it.
 */
package app.camera.capture;

import android.app.Activity;
import android.media.projection.MediaProjectionManager;

public class ScreenCaptureHolder {

    public Activity activity;
    public MediaProjectionManager projectionManager;

    public ScreenCaptureHolder(Activity activity) {
        this.activity = activity;
    }
}
