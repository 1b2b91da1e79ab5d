/*
 * Switches the video background to scale mode. The two mode flags on VideoBackgroundBean are set
 * as an exclusive pair, and the tab highlight moves from the split button to the scale button.
 */
package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.VideoBackgroundBean;

public class ScaleBackgroundClickListener implements View.OnClickListener {
    public final VideoBackgroundBean videoBackground;
    public final TextView scaleButton;
    public final TextView splitButton;

    public ScaleBackgroundClickListener(EditPanelController controller, VideoBackgroundBean background, TextView scale, TextView split) {
        videoBackground = background;
        scaleButton = scale;
        splitButton = split;
    }

    @Override
    public void onClick(View view) {
        videoBackground.setScaleVideoBackground(true);
        videoBackground.setSplitVideoBackground(false);
        scaleButton.setBackgroundResource(R.drawable.video_background_tab_bg);
        // Resource id 0 removes the background drawable, which clears the split tab's highlight.
        splitButton.setBackgroundResource(0);
    }
}
