/*
 * Runs once the media player is prepared. It resizes the video view to fit inside the player
 * container while keeping the video's aspect ratio, then centres the view in its parent.
 */
package app.ui.listener;

import android.media.MediaPlayer;
import android.widget.RelativeLayout;

import net.garrinix.cuthome.ui.activity.VideoPlayActivity;

public class VideoSizeAdjustListener implements MediaPlayer.OnPreparedListener {

    public final VideoPlayActivity activity;

    public VideoSizeAdjustListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        int videoWidth = mp.getVideoWidth();
        int videoHeight = mp.getVideoHeight();
        int parentWidth = activity.playerContainer.getWidth();
        int parentHeight = activity.playerContainer.getHeight();

        // Dividing both sides by the larger ratio makes the tighter dimension fill the container
        // exactly. For example, a 1280x720 video in a 640x640 container gives ratios 2.0 and
        // 1.125, so 2.0 is used and the view becomes 640x360. Ratios below 1 enlarge the video: a
        // 320x240 video in the same container becomes 640x480.
        float widthRatio = (float) videoWidth / parentWidth;
        float heightRatio = (float) videoHeight / parentHeight;
        float realRatio = Math.max(widthRatio, heightRatio);

        // 缩小尺寸，适应父布局
        int finalWidth = (int) Math.ceil(videoWidth / realRatio);
        // Math.ceil rounds any fraction up, so a size such as 359.2 px becomes 360.
        int finalHeight = (int) Math.ceil(videoHeight / realRatio);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(finalWidth, finalHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        activity.videoView.setLayoutParams(params);
    }
}
