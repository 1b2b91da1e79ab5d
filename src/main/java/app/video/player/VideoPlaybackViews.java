/*
 * Video control layer: inflates a bar with play, volume, orientation, seek bar and time views,
 * attaches the listener classes to it, and shows or hides it over a container. The constructor
 * runs initViews to find the bar's children. container, videoView and the optional mediaPlayer are
 * public fields that the caller assigns before setupListeners, which dereferences the first two.
 * togglePlayback and the seek handler keep videoView and mediaPlayer in the same play state. A
 * visible bar hides itself through hideHandler 4000 ms after the last show, tap or finished drag.
 */
package app.video.player;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.promo.MusicPlayer;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.helper.player.VideoView;

/**
 * 视频窗口控件层
 */
public class VideoPlaybackViews {

    public final Activity activity;
    /**
     * Set only by the two-argument constructor; null otherwise.
     */
    public ActivityCallback activityCallback;
    public View controlView;     // 控制栏：音量、旋转、播放、进度
    public SeekBar seekBar;
    public TextView currentTimeView;
    public ImageView orientationButton;
    public android.widget.ImageView playButton;
    public ImageView volumeButton;
    public RelativeLayout container;
    public TextView durationView;
    public VideoView videoView;
    /**
     * Optional background music; when it is null, only the video is paused, started or sought.
     */
    public MediaPlayer mediaPlayer;
    /**
     * The seek handler uses it to resume the music after a drag.
     */
    public MusicPlayer playerCallback;
    public int hideDelayMillis = 500;
    /**
     * Shown over the video until the position passes coverThreshold ms (VideoView updates it on
     * each frame).
     */
    public ImageView coverImage;
    public int coverThreshold;

    /**
     * When false, a single tap toggles playback instead of the bar; setControlsVisible sets it.
     */
    public boolean controlsShown = true;
    /**
     * Set by showControlsPinned and cleared by setControlsVisible; while true, a finished drag
     * leaves the video and the music paused.
     */
    public boolean pausedByUser = false;

    public GestureDetector gestureDetector = new GestureDetector(new GestureListener());
    public ImageView backButton;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so this class must be
     * created on a Looper thread, normally the UI thread. Message 0 is the only one sent, and it
     * hides the bar.
     */
    public Handler hideHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            controlView.setVisibility(View.GONE);
        }
    };

    public VideoPlaybackViews(Activity activity) {
        this.activity = activity;
        initViews();
    }

    public VideoPlaybackViews(Activity activity, ActivityCallback activityCallback) {
        this.activity = activity;
        this.activityCallback = activityCallback;
        initViews();
    }

    //播放按钮的点击事件，点击屏幕也会触发该函数
    public static void togglePlayback(VideoPlaybackViews controller) {
        // Decides from videoView.isPlaying rather than from a button tag, so the icon and the
        // music follow the real video state.
        if (controller.videoView.isPlaying()) {
            controller.videoView.pause();
            /*
                更新播放按钮的图片
             */
            controller.playButton.setImageResource(2131558499);

            if (controller.mediaPlayer != null) {
                controller.mediaPlayer.pause();
            }

        } else {

            controller.videoView.start();
            controller.playButton.setImageResource(2131558523);

            if (controller.mediaPlayer != null) {
                controller.mediaPlayer.start();
            }

        }
    }

    /**
     * Call once, after container and videoView are set; a second call would throw, because
     * controlView would already have a parent.
     */
    public VideoPlaybackViews setupListeners() {
        this.playButton.setOnClickListener(new PlayPauseClickListener(this));
        this.volumeButton.setOnClickListener(new VolumeClickListener(this));
        this.orientationButton.setOnClickListener(new OrientationClickListener(this));

        this.seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this));//监听拖动
        this.videoView.setOnPlayingListener(new ProgressUpdater(this));//监听播放进度

        this.container.setOnTouchListener(new TouchListener(this));

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and rule 12 is ALIGN_PARENT_BOTTOM, so the
        // bar spans the full width along the container's bottom edge.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
        layoutParams.addRule(12);
        this.controlView.setLayoutParams(layoutParams);
        this.container.addView(this.controlView);
        // The bar starts hidden; the first confirmed tap shows it and starts the hide timer.
        this.controlView.setVisibility(View.GONE);
        return this;
    }

    //在构造函数中调用
    public final void initViews() {
        //控制的布局
        controlView = LayoutInflater.from(this.activity).inflate(R.layout.layout_video_controls, null, false);

        orientationButton = (ImageView) controlView.findViewById(R.id.request_orien);
        playButton = (ImageView) controlView.findViewById(R.id.playBtn);
        volumeButton = (ImageView) controlView.findViewById(R.id.voice);
        currentTimeView = (TextView) controlView.findViewById(R.id.timeProcess_left);
        durationView = (TextView) controlView.findViewById(R.id.timeProcess_right);
        seekBar = (SeekBar) controlView.findViewById(R.id.timeline);
    }

    public void setPlayIcon(boolean isPlaying) {
        if (isPlaying) {
            playButton.setImageResource(2131558499);
        } else {
            playButton.setImageResource(2131558523);
        }
    }

    public void setControlsVisible(boolean visible) {
        if (visible) {
            controlsShown = true;
            controlView.setVisibility(View.VISIBLE);
            // Any pending hide is removed before the new one is queued, so the 4000 ms countdown
            // restarts on each show.
            if (View.VISIBLE == controlView.getVisibility() && null != hideHandler) {
                hideHandler.removeMessages(0);
                hideHandler.sendEmptyMessageDelayed(0, 4000);
            }
        } else {
            controlsShown = false;
            controlView.setVisibility(View.GONE);
        }
        // Both branches clear pausedByUser, so a later drag resumes playback again.
        pausedByUser = false;
    }

    /**
     * Shows the bar with no auto-hide and marks the pause as the user's, so a drag finished
     * afterwards does not restart playback.
     */
    public void showControlsPinned() {
        controlsShown = true;
        pausedByUser = true;
        controlView.setVisibility(View.VISIBLE);
        if (View.VISIBLE == controlView.getVisibility() && null != hideHandler) {
            hideHandler.removeMessages(0);
        }
    }

    public interface ActivityCallback {
    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private GestureListener() {
        }

        // single tap: toggles the controls, or play/pause while the controls are disabled
        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            if (!controlsShown) {
                togglePlayback(VideoPlaybackViews.this);
                return true;
            } else {

                if (controlView.getVisibility() == View.VISIBLE)
                    controlView.setVisibility(View.GONE);
                else
                    controlView.setVisibility(View.VISIBLE);

                // The hide timer restarts only when the bar ends up visible, and this branch
                // reports the tap as unhandled.
                if (View.VISIBLE == controlView.getVisibility() && null != hideHandler) {
                    hideHandler.removeMessages(0);
                    hideHandler.sendEmptyMessageDelayed(0, 4000);
                }
            }
            return false;
        }
    }
}
