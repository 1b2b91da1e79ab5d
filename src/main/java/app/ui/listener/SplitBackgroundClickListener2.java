/*
 * Selects the split background mode in the temporary background bean. A click clears the scale
 * flag and sets the split flag, so this listener never leaves both set. It also moves the tab
 * background drawable from the scale view to the split view. The blur flag is not touched.
 */
package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.VideoBackgroundBean;

public class SplitBackgroundClickListener2 implements View.OnClickListener {

    public final VideoBackgroundBean videoBackground;

    public final TextView splitView;

    public final TextView scaleView;

    public SplitBackgroundClickListener2(EditPanelController controller, VideoBackgroundBean tempVideoBackground,
            TextView splitBackground, TextView scaleBackground) {
        videoBackground = tempVideoBackground;
        splitView = splitBackground;
        scaleView = scaleBackground;
    }

    @Override
    public void onClick(View v) {
        videoBackground.setScaleVideoBackground(false);
        videoBackground.setSplitVideoBackground(true);
        splitView.setBackgroundResource(R.drawable.video_background_tab_bg);
        // Resource id 0 removes any background from the scale view.
        scaleView.setBackgroundResource(0);
    }
}
