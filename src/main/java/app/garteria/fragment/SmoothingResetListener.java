/*
 * Resets both sliders to 50 and the panel to threshold 0.4 and smoothing 0.1, which is where
 * SmoothingSettingsFragment's mapping places progress 50.
 */
package app.garteria.fragment;

import android.view.View;

import app.camera.ui.LvmuPanelWindow;

public class SmoothingResetListener implements View.OnClickListener {

    public final SmoothingSettingsFragment fragment;

    public SmoothingResetListener(SmoothingSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Both floats round to 50. The controller must be a LvmuPanelWindow, or the casts below
        // fail.
        fragment.thresholdBar.setProgress(Math.round(50.00002f));
        fragment.smoothingBar.setProgress(Math.round(49.999996f));
        ((LvmuPanelWindow) fragment.controller).setThreshold(0.4f);
        ((LvmuPanelWindow) fragment.controller).setSmoothing(0.1f);
    }
}
