/*
 * Acts as the touch Marker for the edit screen. showPanel opens the activity's PanelDialog and
 * resets it to its first tab, and togglePlay switches the preview video between playing and
 * paused. All state lives on the EditActivity it wraps, which NumberStickerCallback and
 * PreviewImageTarget also reach through its activity field.
 */
package app.ui.listener;

import h.a.a.touch.Marker;
import net.garrinix.cuthome.ui.activity.EditActivity;

public class EditPanelController implements Marker {
    public final EditActivity activity;

    public EditPanelController(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public void showPanel() {
        // Opening an already shown dialog does nothing, so the reset below happens only when the
        // dialog goes from hidden to shown.
        if (!this.activity.panelDialog.isShowing()) {
            this.activity.panelDialog.show();
            EditActivity.PanelDialog panelDialog = this.activity.panelDialog;

            panelDialog.selectedTab = 1;
            // The first label takes one color resource and the other three share another, marking
            // tab 1 as the selected tab.
            panelDialog.firstLabel.setTextColor(this.activity.getResources().getColor(2131034167));
            panelDialog.sortLabel.setTextColor(this.activity.getResources().getColor(2131034185));
            panelDialog.adjustLabel.setTextColor(this.activity.getResources().getColor(2131034185));
            panelDialog.thirdLabel.setTextColor(this.activity.getResources().getColor(2131034185));

            // Matching selectedTab 1, only sortPanel stays visible and the other five panels are
            // hidden.
            panelDialog.sortPanel.setVisibility(0);
            panelDialog.adjustPanel.setVisibility(8);
            panelDialog.thirdPanel.setVisibility(8);
            panelDialog.fourthPanel.setVisibility(8);
            panelDialog.fifthPanel.setVisibility(8);
            panelDialog.sixthPanel.setVisibility(8);

            panelDialog.sortLabel.setText("排列");
            panelDialog.adjustLabel.setText("调节");
            // thirdLabel is hidden here even though it was colored above.
            panelDialog.thirdLabel.setVisibility(8);

            panelDialog.confirmButton.setText(this.activity.getResources().getString(2131689703));

            // The confirm button starts disabled on each fresh opening.
            panelDialog.confirmButton.setEnabled(false);
        }
    }

    /** Plays or pauses the preview video. */
    public void togglePlay() {
        // isPlaying decides the branch, so a paused or stopped video goes through startPlayback.
        if (this.activity.videoView.isPlaying()) {
            this.activity.pauseVideo();
        } else {
            EditActivity.startPlayback(this.activity);
        }
    }
}
