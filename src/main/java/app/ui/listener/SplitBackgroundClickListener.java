/*
 * Switches the video background to split mode. The two mode flags on VideoBackgroundBean are set
 * as an exclusive pair, and the tab highlight moves from the scale button to the split button.
 */
package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.VideoBackgroundBean;

public class SplitBackgroundClickListener implements View.OnClickListener {
    public final VideoBackgroundBean videoBackground;
    public final TextView scaleButton;
    public final TextView splitButton;

    /**
     * The arguments come split first and then scale, the reverse of ScaleBackgroundClickListener,
     * so call sites must pass them in this order.
     */
    public SplitBackgroundClickListener(EditPanelController controller, VideoBackgroundBean background, TextView split, TextView scale) {
        videoBackground = background;
        scaleButton = scale;
        splitButton = split;
    }

    @Override
    public void onClick(View view) {
        videoBackground.setScaleVideoBackground(false);
        videoBackground.setSplitVideoBackground(true);
        splitButton.setBackgroundResource(R.drawable.video_background_tab_bg);
        // Resource id 0 removes the scale tab's highlight.
        scaleButton.setBackgroundResource(0);
    }
}
