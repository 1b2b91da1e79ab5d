/*
 * Shows a preview of one video passed in the "videoInfo" extra. It fills the size, duration and
 * creation-time labels, sizes the player box to a 9:16 portrait rectangle that fits the free
 * screen height, and starts playback immediately. A VideoPlaybackViews controller is given the
 * container, video view and cover image, while separate listener classes handle back, prepare,
 * completion and container taps. onPause pauses the video and sets the controller's pausedByUser
 * flag.
 */
package net.garrinix.cuthome.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppUtils;

import app.video.player.VideoPlaybackViews;
import app.ui.listener.VideoPlayCloseListener;
import app.ui.listener.VideoSizeAdjustListener;
import app.ui.listener.VideoCompletionListener;
import app.ui.listener.VideoPlayClickListener;


import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.BaseActivity;
import net.garrinix.cuthome.bean.VideoInfo;
import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.helper.player.VideoView;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Video preview page.
 */
public class VideoPlayActivity extends BaseActivity {

    public ImageView backButton; // back button
    public TextView titleView; // toolbar title
    public VideoInfo videoInfo; // media descriptor
    public VideoView videoView; // active media surface
    public VideoPlaybackViews playerController; // player shell controller
    public TextView sizeView;
    public TextView durationView;
    public TextView createTimeView;
    public ImageView coverView;
    public RelativeLayout playerContainer;
    /**
     * Passed to the controller as its coverThreshold.
     */
    public static final int initialState = 0;
    public LinearLayout controlsBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        // 获取传递的参数
        Intent intent = getIntent();
        // Without the extra, videoInfo is null. The labels then keep their layout text and no path
        // is set, but start is still called.
        Parcelable parcelableVideoInfo = intent.getParcelableExtra("videoInfo");
        videoInfo = (VideoInfo) parcelableVideoInfo;
        backButton = (ImageView) findViewById(R.id.back); // 返回按钮
        titleView = (TextView) findViewById(R.id.tv_title); // 标题
        TextView rightBtn = (TextView) findViewById(R.id.right_tv);
        titleView.setText("视频预览");
        backButton.setOnClickListener(new VideoPlayCloseListener(this));
        sizeView = (TextView) findViewById(R.id.t_video_info_size);
        durationView = (TextView) findViewById(R.id.t_video_info_duration);
        createTimeView = (TextView) findViewById(R.id.t_video_info_create_time);
        // Each label fills a string-resource format with one value. Size and duration are skipped
        // when null, and the creation time goes through AppUtils.formatDateTime.
        if (videoInfo != null && videoInfo.getSize() != null) {
            sizeView.setText(String.format(getResources().getString(2131689807), videoInfo.getSize()));
        }
        if (videoInfo != null && videoInfo.getDuration() != null) {
            durationView.setText(String.format(getResources().getString(2131689806), videoInfo.getDuration()));
        }
        if (videoInfo != null) {
            createTimeView.setText(String.format(getResources().getString(2131689808), AppUtils.formatDateTime(videoInfo.getCreateTime())));
        }
        playerContainer = (RelativeLayout) findViewById(R.id.player_layout);
        videoView = (VideoView) findViewById(R.id.vv_player); // 播放器
        coverView = (ImageView) findViewById(R.id.iv_video_thumb); // 封面
        controlsBar = (LinearLayout) findViewById(R.id.time_panel);
        // The player height is the screen height minus the status bar, the title bar dimension,
        // 78dp of fixed content (49+20+9), the navigation bar when present, and another 60dp. With
        // a 2000px screen, an 80px status bar, a 150px title, density 3 and a 130px navigation
        // bar, this gives 2000-80-150-234-130-180 = 1226.
        int pageHeight = AppUtils.getScreenHeight(this);
        int pageHeightWithoutStatusBar = pageHeight - AppUtils.getStatusBarHeight();
        int pageHeightWithoutStatusBarAndTitle = pageHeightWithoutStatusBar - this.getResources().getDimensionPixelSize(2131100032);
        int pageHeightWithoutStatusBarAndTitleAndHeader = pageHeightWithoutStatusBarAndTitle - AppUtils.dpToPx(49f + 20f + 9f);
        if (AppUtils.hasNavigationBar(this.getWindowManager())) {
            pageHeightWithoutStatusBarAndTitleAndHeader -= AppUtils.getNavigationBarHeight();
        }
        pageHeightWithoutStatusBarAndTitleAndHeader -= AppUtils.dpToPx(60f);
        int viewHeight = pageHeightWithoutStatusBarAndTitleAndHeader;
        // The multiply and divide are done in int, so the width is already truncated before
        // Math.round. A height of 1226 gives 11034/16 = 689.
        int viewWidth = Math.round(viewHeight * 9 / 16);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(viewWidth, viewHeight);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        playerContainer.setLayoutParams(layoutParams);
        // Align the info panel with the player width.
        int paddingHorizontal = (AppUtils.getScreenWidth() - viewWidth) / 2;
        controlsBar.setPadding(paddingHorizontal, AppUtils.dpToPx(10f), paddingHorizontal, AppUtils.dpToPx(10f));
        if (videoInfo != null) {
            String videoPath = videoInfo.getVideoPath();
            videoView.setVideoPath(videoPath);
        }
        videoView.setOnPreparedListener(new VideoSizeAdjustListener(this));
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        videoView.start();
        // 播放控制器
        VideoPlaybackViews playerController=new VideoPlaybackViews(this);
        playerController.container=playerContainer;
        playerController.videoView=videoView;
        playerController.coverImage=coverView;
        playerController.coverThreshold=initialState;
        playerController.setupListeners();
        this.playerController=playerController;
        playerContainer.setOnClickListener(new VideoPlayClickListener(this));
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {

    }

    /**
     * Pauses playback whenever the page leaves the foreground. The controller is marked
     * pausedByUser, so it treats this pause the same as a manual one.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(videoView!=null) {
            videoView.pause();
        }
        if(playerController!=null) {
            playerController.pausedByUser = true;
        }
    }

}
