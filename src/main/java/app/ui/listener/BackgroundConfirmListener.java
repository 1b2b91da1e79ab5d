/*
 * Applies the background choices held in a temporary VideoBackgroundBean to the edit activity when
 * the user confirms the background dialog. The scale, split and blur flags are copied one by one
 * into the activity's own bean, which keeps the two beans separate. Then the pending path and URL
 * are cleared, the background icon is shown, the edit tab fragment is told to update, and the
 * dialog is dismissed last.
 */
package app.ui.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.util2.AppDataHelper;
import net.garrinix.cuthome.bean.VideoBackgroundBean;

public class BackgroundConfirmListener implements View.OnClickListener {

    public final EditPanelController controller;

    public final VideoBackgroundBean videoBackground;

    public final AlertDialog dialog;

    public BackgroundConfirmListener(EditPanelController controller,
            VideoBackgroundBean tempVideoBackground, AlertDialog backgroundDialog) {
        this.controller = controller;
        videoBackground = tempVideoBackground;
        dialog = backgroundDialog;
    }

    @Override
    public void onClick(View v) {
        // The activity may not have a background bean yet, so one is created here; otherwise the
        // setter calls below would fail on null.
        if (controller.activity.videoBackground == null) {
            controller.activity.videoBackground = new VideoBackgroundBean();
        }
        controller.activity.videoBackground.setScaleVideoBackground(
                videoBackground.isScaleVideoBackground());
        controller.activity.videoBackground.setSplitVideoBackground(
                videoBackground.isSplitVideoBackground());
        controller.activity.videoBackground.setBlurVideoBackground(
                videoBackground.isBlurVideoBackground());
        controller.activity.isBackgroundSelectionPending = false;
        AppDataHelper.loadCachedResourceImage(controller.activity, 2131558529,
                controller.activity.backgroundIcon);
        controller.activity.backgroundIcon.setVisibility(View.VISIBLE);
        // Clearing both pending values means the activity no longer holds an earlier path or URL,
        // so only the flags copied above describe the background.
        controller.activity.pendingBackgroundPath = null;
        controller.activity.pendingBackgroundUrl = null;

        // When the activity has no edit tab fragment, the update is skipped and the dialog still
        // closes.
        if (controller.activity.editTabFragment != null) {
            controller.activity.editTabFragment.updateFirstBackgroundUrl(true);
        }

        dialog.dismiss();
    }
}
