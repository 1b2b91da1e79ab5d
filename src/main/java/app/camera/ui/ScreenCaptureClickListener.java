/*
 * On click, starts the screen capture consent flow through the panel's ScreenCaptureHolder: it
 * fetches the MediaProjectionManager, stores it on the holder and launches the system's capture
 * intent.
 */
package app.camera.ui;

import android.content.Context;
import android.media.projection.MediaProjectionManager;
import android.view.View;

import app.camera.capture.ScreenCaptureHolder;

public class ScreenCaptureClickListener implements View.OnClickListener {

    private final LvmuPanelWindow panel;

    public ScreenCaptureClickListener(LvmuPanelWindow panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        ScreenCaptureHolder holder = panel.screenCaptureHolder;
        holder.projectionManager = (MediaProjectionManager)
                holder.activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // The answer comes back to the holder's activity in onActivityResult with request code
        // 10011, which that handler has to match.
        holder.activity.startActivityForResult(holder.projectionManager.createScreenCaptureIntent(),
                10011);
    }
}
