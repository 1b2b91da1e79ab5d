/*
 * Click listener for the video play screen. Its constructor keeps no reference, and onClick runs
 * no code.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.VideoPlayActivity;

public class VideoPlayClickListener implements android.view.View.OnClickListener {
    public VideoPlayClickListener(VideoPlayActivity videoPlayActivity) {
    }

    @Override
    public void onClick(View view) {
    }
}
