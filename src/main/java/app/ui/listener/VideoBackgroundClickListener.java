/*
 * Click handler that sets the bean to the scaled background instead of the split one, then
 * highlights the first tab and clears the second tab's background.
 */
package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.VideoBackgroundBean;

public class VideoBackgroundClickListener implements View.OnClickListener {
    public final VideoBackgroundBean bean;
    public final TextView firstTab;
    public final TextView secondTab;

    /**
     * The panel argument is taken but not stored; only the bean and the two tabs are used.
     */
    public VideoBackgroundClickListener(EditPanelController panel, VideoBackgroundBean bean, TextView firstTab, TextView secondTab) {
        this.bean = bean;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
    }

    @Override
    public void onClick(View view) {
        bean.setScaleVideoBackground(true);
        bean.setSplitVideoBackground(false);

        firstTab.setBackgroundResource(R.drawable.edit_video_effect_item);
        // A resource id of 0 removes the view's background.
        secondTab.setBackgroundResource(0);
    }
}
