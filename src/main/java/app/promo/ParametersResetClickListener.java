/*
 * On click, copies the adjuster's defaults back into its target, then updates every bar and label
 * to match.
 */
package app.promo;

import android.view.View;

public class ParametersResetClickListener implements View.OnClickListener {
    public final ParametersAdjuster adjuster;

    public ParametersResetClickListener(ParametersAdjuster adjuster) {
        this.adjuster = adjuster;
    }

    @Override
    public void onClick(View view) {
        adjuster.target.setParametersInfo(adjuster.defaults);
        adjuster.applyParameters(adjuster.defaults);
    }
}
