/*
 * Drag listener for the save-video list. It mirrors the drag state into the activity's locked flag
 * and switches the hint text between its normal and loading strings.
 */
package app.ui.listener;

import app.video.ui.VideoItemMoveCallback;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.ui.activity.SaveVideoActivity;

public class SaveVideoStateListener implements VideoItemMoveCallback.DragListener {

    public final SaveVideoActivity activity;

    public SaveVideoStateListener(SaveVideoActivity saveVideoActivity) {
        this.activity = saveVideoActivity;
    }

    @Override
    public void setPendingState(boolean z) {
        // locked simply follows the flag passed in.
        if (z) {
            this.activity.locked = true;
        } else {
            this.activity.locked = false;
        }
    }

    @Override
    public void updateSubmitButton(boolean z) {
        if (z) {
            // The loading hint is drawn more opaque (0.8) than the normal hint (0.5).
            this.activity.hintText.setAlpha(0.8f);
            this.activity.hintText.setText(this.activity.getResources().getText(R.string.save_hint_loading));
            return;
        }
        this.activity.hintText.setAlpha(0.5f);
        this.activity.hintText.setText(this.activity.getResources().getText(R.string.save_hint));
    }
}
