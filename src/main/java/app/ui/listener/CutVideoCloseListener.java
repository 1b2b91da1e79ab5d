/*
 * Closes the cut-video player screen: any click on the attached view finishes
 * CutVideoPlayerActivity and does nothing else.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.CutVideoPlayerActivity;

public class CutVideoCloseListener implements View.OnClickListener {

    public final CutVideoPlayerActivity activity;

    public CutVideoCloseListener(CutVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
