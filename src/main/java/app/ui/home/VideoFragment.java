/*
 * Plays one video file, given by the path argument, in a fragment and ties playback to the
 * fragment's visibility. onCreateView inflates the player and attaches prepared and completion
 * listeners and a VideoPlaybackViews controller. It then sets the path and starts playback only if
 * the fragment is already visible. onHidden and onPause pause the video and onVisible resumes it.
 * Each of these updates the controller's pausedByUser flag only when the playing state actually
 * changes.
 */
package app.ui.home;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.helper.player.VideoView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.video.player.VideoPlaybackViews;
import app.start.BaseFragment;

public class VideoFragment extends BaseFragment {

    public View rootView;
    public RelativeLayout container;
    public VideoView videoView;
    public ImageView coverImage;
    public String videoPath;
    public VideoPlaybackViews controller;

    public VideoFragment(){
    }

    /**
     * Hide 通知停止播放
     */
    @Override
    public void onHidden() {
        pausePlayback();
    }

    @Override
    public void onVisible() {
        resumePlayback();
    }

    //暂停播放
    public final void pausePlayback() {
        // Only a video that is playing is paused, so pausedByUser is set only when a real pause
        // happens. Before onCreateView, videoView is null and this does nothing.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
            if (controller != null) {
                controller.pausedByUser = true;
            }
        }
    }

    //恢复播放
    public final void resumePlayback() {
        // Starts only when the video is not already playing. Before the view exists, videoView is
        // null and this is a no-op.
        if (videoView != null && !videoView.isPlaying()) {
            videoView.start();
            if (controller != null) {
                controller.pausedByUser = false;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getInt("section_number");
            // videoPath is left null when the fragment has no arguments.
            videoPath = getArguments().getString("path");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.item_video_player, container, false);
        this.container = (RelativeLayout) rootView.findViewById(R.id.video_container);
        videoView = (VideoView) rootView.findViewById(R.id.video_view);

        coverImage = (ImageView) rootView.findViewById(R.id.cover_image);
        coverImage.setImageResource(R.mipmap.ic_banner);

        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.setOnCompletionListener(new VideoCompletionListener(this));

        VideoPlaybackViews c = new VideoPlaybackViews(activity);
        c.container = this.container;
        c.videoView = videoView;
        c.setupListeners();
        // The controller is stored only after setupListeners(), so pause and resume see either null
        // or an initialised controller.
        controller = c;

        this.container.setOnClickListener(new VideoClickListener(this));
        videoView.setVideoPath(videoPath);
        // visible comes from BaseFragment. Playback starts here only if the fragment is already
        // visible; otherwise it waits for onVisible.
        if(visible){
            resumePlayback();
        }

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here stops playback when the fragment is paused, even though it has not been
        // hidden.
        pausePlayback();
    }

    @Override
    public void onMessage(Message msg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent messageEvent) {

    }
}
