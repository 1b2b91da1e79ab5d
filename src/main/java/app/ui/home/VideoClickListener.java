/*
 * A click listener for the video container that keeps no state and does nothing on click.
 */
package app.ui.home;

import android.view.View;

public class VideoClickListener implements View.OnClickListener {

    public VideoClickListener(VideoFragment fragment) {
    }

    @Override
    public void onClick(View v) {
    }
}
