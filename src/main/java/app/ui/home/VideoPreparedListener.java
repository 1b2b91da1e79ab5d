/*
 * Once the video is prepared, resizes the video view to fit inside its container without changing
 * the aspect ratio, and centres it.
 */
package app.ui.home;

import android.media.MediaPlayer;
import android.widget.RelativeLayout;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoFragment owner;

    public VideoPreparedListener(VideoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();

        int containerWidth = owner.container.getWidth();
        int containerHeight = owner.container.getHeight();

        // The larger ratio sets the scale: a 1920x1080 video in a 1080x1920 container gives
        // max(1.78, 0.56) = 1.78, so the view becomes 1080x608 after rounding up.
        float scaleFactor = Math.max((float) videoWidth / containerWidth, (float) videoHeight / containerHeight);

        int newWidth = (int) Math.ceil(videoWidth / scaleFactor);
        int newHeight = (int) Math.ceil(videoHeight / scaleFactor);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(newWidth, newHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        owner.videoView.setLayoutParams(layoutParams);
    }
}
