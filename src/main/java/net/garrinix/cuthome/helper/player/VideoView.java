/*
 * Plays a video from a Uri onto this TextureView through a MediaPlayer, and implements
 * MediaController.MediaPlayerControl so a standard controller can drive it. The player opens only
 * when both a Uri and a SurfaceTexture exist, so openVideo is tried from setVideoURI,
 * setSurfaceTexture and onSurfaceTextureAvailable. currentState follows the player: -1 error, 0
 * idle, 1 preparing, 2 prepared, 3 started, 4 paused, 5 completed. targetState records what
 * callers asked for, so a start or seek issued before preparation finishes is applied in
 * onPrepared. On each new frame the view pushes the position into the playback controls and the
 * clip editor's cursor.
 */
package net.garrinix.cuthome.helper.player;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.MediaController;

import h.a.a.download.frames.ClipEditor;
import app.video.player.ProgressUpdater;
import app.video.player.VideoPlaybackViews;
import app.ui.home.EditTabFragment;
import app.util2.MiscUtils;

import java.io.IOException;

import app.ui.listener.EditActivityCallback;

@SuppressLint("NewApi")
public class VideoView extends TextureView implements MediaController.MediaPlayerControl {
    public Context context;
    public int currentState = 0;
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    /**
     * Only 3, set by start, is acted on later: onPrepared and onSurfaceTextureSizeChanged start
     * playback when it holds. Errors and release(true) reset it.
     */
    public int targetState = 0;

    public MediaController mediaController;
    public MediaPlayer mediaPlayer;
    public PlaybackStateListener playbackStateListener;
    public ProgressListener progressListener;
    public Uri uri;
    public int videoHeight;
    public int videoWidth;
    public int bufferPercentage;
    public static final int INITIAL_VALUE = 0;
    /**
     * 0 means no session yet. Once obtained, the id is passed to each later player, so all players
     * of this view share one session id.
     */
    public int audioSessionId;
    /**
     * Pending seek in milliseconds, applied once the player can seek. 0 means none, so a request
     * to seek to 0 before preparation leaves nothing pending.
     */
    public int seekWhenReady = INITIAL_VALUE;

    /**
     * Caller-supplied listeners. The view registers its own wrappers with MediaPlayer and forwards
     * to these, except infoListener, which is handed to the player directly.
     */
    public MediaPlayer.OnCompletionListener completionListener;
    public MediaPlayer.OnErrorListener errorListener;
    public MediaPlayer.OnInfoListener infoListener;
    public MediaPlayer.OnPreparedListener preparedListener;

    public interface PlaybackStateListener {
        void onComplete();

        void onPause();

        void onStart();

        void onStop();
    }

    public interface ProgressListener {
    }

    public MediaPlayer.OnBufferingUpdateListener bufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
            VideoView.this.bufferPercentage = percent;
            Log.d("info", "----------" + percent);
        }
    };


    /**
     * Sets both states to 5, releases the Surface given to the player and hides the controller. It
     * then notifies the caller's completion listener, followed by the playback-state listener.
     */
    public MediaPlayer.OnCompletionListener playbackCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            VideoView.this.currentState = 5;
            VideoView.this.targetState = 5;
            VideoView.this.surface.release();
            if (VideoView.this.mediaController != null) {
                VideoView.this.mediaController.hide();
            }
            if (VideoView.this.completionListener != null) {
                VideoView.this.completionListener.onCompletion(mediaPlayer);
            }
            if (VideoView.this.playbackStateListener != null) {
                VideoView.this.playbackStateListener.onComplete();
            }
        }
    };

    /**
     * Runs when prepareAsync finishes. It moves to state 2, reports to the caller, records the
     * video size for onMeasure and applies any pending seek. It starts playback only if start was
     * called before preparation finished (targetState 3).
     */
    public MediaPlayer.OnPreparedListener playbackPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            VideoView.this.currentState = 2;
            if (VideoView.this.preparedListener != null) {
                VideoView.this.preparedListener.onPrepared(VideoView.this.mediaPlayer);
            }
            if (VideoView.this.mediaController != null) {
                VideoView.this.mediaController.setEnabled(true);
            }
            VideoView.this.videoWidth = mediaPlayer.getVideoWidth();
            VideoView.this.videoHeight = mediaPlayer.getVideoHeight();
            if (VideoView.this.seekWhenReady != 0) {
                VideoView.this.seekTo(VideoView.this.seekWhenReady);
            }
            VideoView.this.requestLayout();
            VideoView.this.invalidate();
            // getVideoWidth and getVideoHeight return 0 when there is no video or its size is not
            // known yet. This branch starts playback just as the one below does, but returns
            // early.
            if (VideoView.this.videoWidth == 0 || VideoView.this.videoHeight == 0) {
                if (VideoView.this.targetState == 3) {
                    VideoView.this.mediaPlayer.start();
                    if (VideoView.this.playbackStateListener != null) {
                        VideoView.this.playbackStateListener.onStart();
                        return;
                    }
                    return;
                }
                return;
            }
            if (VideoView.this.targetState == 3) {
                VideoView.this.mediaPlayer.start();
                if (VideoView.this.playbackStateListener != null) {
                    VideoView.this.playbackStateListener.onStart();
                }
            }
        }
    };


    /**
     * Stores the size that onMeasure reads. A size of 0 in either dimension is stored but triggers
     * no new layout.
     */
    public MediaPlayer.OnVideoSizeChangedListener videoSizeListener = new MediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
            VideoView.this.videoWidth = mediaPlayer.getVideoWidth();
            VideoView.this.videoHeight = mediaPlayer.getVideoHeight();
            if (VideoView.this.videoWidth != 0 && VideoView.this.videoHeight != 0) {
                VideoView.this.requestLayout();
            }
        }
    };


    /**
     * Puts both states at -1, so isInPlaybackState is false and control calls stop reaching the
     * player, then lets the caller's error listener see the error. true is returned in every case,
     * which tells MediaPlayer the error was handled, so it does not also call the completion
     * listener.
     */
    public MediaPlayer.OnErrorListener playbackErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int framework_err, int impl_err) {
            Log.d("info", "Error: " + framework_err + "," + impl_err);
            VideoView.this.currentState = -1;
            VideoView.this.targetState = -1;
            if (VideoView.this.mediaController != null) {
                VideoView.this.mediaController.hide();
            }
            if (VideoView.this.errorListener != null && VideoView.this.errorListener.onError(VideoView.this.mediaPlayer, framework_err, impl_err)) {
                return true;
            }
            VideoView.this.getWindowToken();
            return true;
        }
    };


    /**
     * Ties the player's lifetime to the TextureView's surface: the player opens when a surface
     * appears and is released when it is destroyed.
     */
    public TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            Log.d("info", "onSurfaceTextureAvailable.");
            VideoView.this.surfaceTexture = surface;
            VideoView.this.openVideo();
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            if (VideoView.this.surface != null) {
                VideoView.this.surface.release();
            }
            VideoView.this.surface = null;
            if (VideoView.this.mediaController != null) {
                VideoView.this.mediaController.hide();
            }
            // release(true) also clears targetState. A new surface therefore opens and prepares
            // the video but does not resume playback by itself.
            VideoView.this.release(true);
            return true;
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            Log.d("info", "onSurfaceTextureSizeChanged: " + width + "/" + height);
            // When the texture is resized to exactly the video's size while start is requested,
            // the pending seek is applied and playback is started. start() only records the
            // request if the player is still preparing.
            boolean isValidState = VideoView.this.targetState == 3;
            boolean hasValidSize = VideoView.this.videoWidth == width && VideoView.this.videoHeight == height;
            if (VideoView.this.mediaPlayer != null && isValidState && hasValidSize) {
                if (VideoView.this.seekWhenReady != 0) {
                    VideoView.this.seekTo(VideoView.this.seekWhenReady);
                }
                VideoView.this.start();
            }
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            // Runs once per new frame. The ProgressUpdater cast reaches the playback controls,
            // and, through the activity callback, the edit tab's clip editor; each link is checked
            // for null in turn.
            if (VideoView.this.progressListener != null) {
                ProgressUpdater updater = (ProgressUpdater) VideoView.this.progressListener;
                int currentPosition = updater.controller.videoView.getCurrentPosition();
                VideoPlaybackViews.ActivityCallback callback = updater.controller.activityCallback;
                if (callback != null) {
                    EditTabFragment fragment = ((EditActivityCallback) callback).activity.editTabFragment;
                    if (fragment != null) {
                        ClipEditor clipEditor = fragment.clipController;
                        if (clipEditor != null) {
                            // Shows the current position against the clip's baseTime, which is
                            // held in seconds. For example, baseTime 12.5 becomes 12500 ms before
                            // formatting.
                            clipEditor.rightLabel.setText(String.format(clipEditor.activity.getResources().getString(2131689575),
                                    MiscUtils.formatDuration(currentPosition), MiscUtils.formatDuration((int) (clipEditor.baseTime * 1000.0f))));
                            float seconds = currentPosition / 1000.0f;
                            clipEditor.dragOffset = seconds;
                            float startTime = clipEditor.startTime;
                            float endTime = clipEditor.endTime;
                            // Maps the position to a pixel offset inside the selection. With
                            // startTime 2, endTime 12, 7 seconds played and selectionWidth 500, (7
                            // - 2) / (12 - 2) * 500 = 250, and translationX then adds
                            // thumbView.startOffset.
                            float offset = (seconds - startTime) / (endTime - startTime) * clipEditor.thumbView.selectionWidth;
                            // Past the end of the selected range the cursor jumps back to the start
                            if (seconds >= endTime) {
                                offset = 0.0f;
                                clipEditor.seekAndResume();
                            }
                            // A running cursor animation is cancelled and replaced, so the cursor
                            // always heads to the latest position. The 70 ms linear move smooths
                            // the step between frames.
                            clipEditor.container.clearAnimation();
                            ObjectAnimator cursorAnimator = clipEditor.animator;
                            if (cursorAnimator != null && cursorAnimator.isRunning()) {
                                clipEditor.animator.cancel();
                            }
                            clipEditor.animator = ObjectAnimator.ofFloat(clipEditor.container, "translationX", offset + clipEditor.thumbView.startOffset)
                                    .setDuration(70L);
                            clipEditor.animator.setInterpolator(new LinearInterpolator());
                            clipEditor.animator.start();
                        }
                    }
                }
                int duration = updater.controller.videoView.getDuration();
                updater.controller.currentTimeView.setText(MiscUtils.formatDuration(currentPosition));
                updater.controller.durationView.setText(MiscUtils.formatDuration(duration));
                // Progress is a percentage of the duration: 30000 ms of 60000 ms gives 30000 * 100
                // / 60000 = 50.
                updater.controller.seekBar.setProgress(currentPosition * 100 / duration);
                VideoPlaybackViews views = updater.controller;
                // The cover image stays visible until playback passes coverThreshold. It is then
                // hidden but keeps its layout space.
                if (currentPosition <= views.coverThreshold) {
                    ImageView coverImage = views.coverImage;
                    if (coverImage != null) {
                        coverImage.setVisibility(View.VISIBLE);
                    }
                } else {
                    ImageView coverImage = views.coverImage;
                    if (coverImage != null) {
                        coverImage.setVisibility(View.INVISIBLE);
                    }
                }
            }
            //这个就是实时更新东西
        }

    };

    /**
     * Called from every constructor. Registering the texture listener here is what makes openVideo
     * run when the surface appears.
     */
    public void initVideoView() {
        this.videoWidth = 0;
        this.videoHeight = 0;
        setFocusable(false);
        setSurfaceTextureListener(this.surfaceTextureListener);

    }

    /**
     * True only when a player exists and the state is one of 2 to 5. Otherwise the getters below
     * return defaults and the controls only record requests.
     */
    public final boolean isInPlaybackState() {
        return (this.mediaPlayer == null || this.currentState == -1 || this.currentState == 0 || this.currentState == 1) ? false : true;
    }

    /**
     * Each successful call tears down any existing player and Surface and builds new ones, so
     * calling it again restarts preparation from scratch.
     */
    public void openVideo() {
        if (this.uri == null || this.surfaceTexture == null) {
            Log.d("info", "Cannot open video, uri or surface texture is null.");
            return;
        }
        // Broadcasts a pause command to music services before this player takes over audio.
        this.context.sendBroadcast(new Intent("com.android.music.musicservicecommand").putExtra("command", "pause"));
        // release(false) keeps targetState, so a start() requested before this reopen still takes
        // effect in onPrepared.
        release(false);
        if (this.surface != null) {
            this.surface.release();
        }
        try {
            this.surface = new Surface(this.surfaceTexture);
            this.mediaPlayer = new MediaPlayer();
            // Reuses a session id obtained earlier, for example by getAudioSessionId. Otherwise it
            // adopts this player's id for later players.
            if (this.audioSessionId != 0) {
                this.mediaPlayer.setAudioSessionId(this.audioSessionId);
            } else {
                this.audioSessionId = this.mediaPlayer.getAudioSessionId();
            }
            this.mediaPlayer.setOnBufferingUpdateListener(this.bufferingUpdateListener);
            this.mediaPlayer.setOnCompletionListener(this.playbackCompletionListener);
            this.mediaPlayer.setOnPreparedListener(this.playbackPreparedListener);
            this.mediaPlayer.setOnErrorListener(this.playbackErrorListener);
            this.mediaPlayer.setOnInfoListener(this.infoListener);
            this.mediaPlayer.setOnVideoSizeChangedListener(this.videoSizeListener);
            this.mediaPlayer.setSurface(this.surface);
            this.bufferPercentage = 0;
            this.mediaPlayer.setDataSource(this.context, this.uri);
            this.mediaPlayer.setAudioStreamType(3);
            this.mediaPlayer.setScreenOnWhilePlaying(true);
            this.mediaPlayer.prepareAsync();
            this.currentState = 1;
            if (this.mediaController != null) {
                setMediaController(this.mediaController);
            }
        } catch (IOException e) {
            this.currentState = -1;
            this.targetState = -1;
            Log.d("info", e.getMessage());
        } catch (IllegalStateException e2) {
            this.currentState = -1;
            this.targetState = -1;
        }
    }

    /**
     * With cleartargetstate false, a requested start survives, so the next prepared player plays;
     * true discards it. When there is no player, nothing changes.
     */
    public final void release(boolean cleartargetstate) {
        Log.d("info", "Releasing media player.");
        if (this.mediaPlayer != null) {
            this.mediaPlayer.reset();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
            this.currentState = 0;
            if (cleartargetstate) {
                this.targetState = 0;
                return;
            }
            return;
        }
        Log.d("info", "Media player was null, did not release.");
    }

    public final void toggleMediaController() {
        if (this.mediaController.isShowing()) {
            this.mediaController.hide();
        } else {
            this.mediaController.show();
        }
    }

    @Override
    public int getAudioSessionId() {
        if (this.audioSessionId == 0) {
            MediaPlayer tmp = new MediaPlayer();
            this.audioSessionId = tmp.getAudioSessionId();
            tmp.release();
        }
        return this.audioSessionId;
    }

    @Override
    public int getBufferPercentage() {
        if (this.mediaPlayer != null) {
            return this.bufferPercentage;
        }
        return 0;
    }

    @Override
    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return this.mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public int getDuration() {
        if (isInPlaybackState()) {
            return this.mediaPlayer.getDuration();
        }
        return -1;
    }

    public Uri getUri() {
        return this.uri;
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && this.mediaPlayer.isPlaying();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // True for any key outside the seven listed codes. Only such keys reach the handling
        // below, which is also skipped outside playback or without a controller; the superclass
        // gets the key in those cases.
        boolean isKeyCodeSupported = (keyCode == 4 || keyCode == 24 || keyCode == 25 || keyCode == 164 || keyCode == 82 || keyCode == 5 || keyCode == 6) ? false : true;
        if (isInPlaybackState() && isKeyCodeSupported && this.mediaController != null) {
            // These two codes toggle: a playing video pauses and the controller is shown,
            // otherwise playback starts and it is hidden. The key is consumed either way.
            if (keyCode == 79 || keyCode == 85) {
                if (this.mediaPlayer.isPlaying()) {
                    pause();
                    this.mediaController.show();
                } else {
                    start();
                    this.mediaController.hide();
                }
                return true;
            }
            // This code only starts playback, and the next two only pause it. Each is consumed
            // even when it changes nothing.
            if (keyCode == 126) {
                if (!this.mediaPlayer.isPlaying()) {
                    start();
                    this.mediaController.hide();
                }
                return true;
            }
            if (keyCode == 86 || keyCode == 127) {
                if (this.mediaPlayer.isPlaying()) {
                    pause();
                    this.mediaController.show();
                }
                return true;
            }
            toggleMediaController();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Uses the video size as the default. With an unspecified spec the view takes the video's
        // width and height, while an exact or at-most spec wins; for example, AT_MOST 1080 gives
        // 1080 regardless of a 640-pixel video.
        setMeasuredDimension(getDefaultSize(this.videoWidth, widthSpec), getDefaultSize(this.videoHeight, heightSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture unconsumed, so the toggle happens on the down event
        // and the rest of the gesture goes elsewhere.
        if (isInPlaybackState() && this.mediaController != null) {
            toggleMediaController();
        }
        return false;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        if (isInPlaybackState() && this.mediaController != null) {
            toggleMediaController();
        }
        return false;
    }

    @Override
    public boolean canSeekBackward() {
        return false;
    }

    @Override
    public boolean canSeekForward() {
        return false;
    }

    @Override
    public boolean canPause() {
        return false;
    }


    @Override
    public void pause() {
        // Pauses only a playing player, but records targetState 4 in any case. This cancels a
        // start requested before preparation, since onPrepared starts only on 3.
        if (isInPlaybackState() && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
            this.currentState = 4;
            if (this.playbackStateListener != null) {
                this.playbackStateListener.onPause();
            }
        }
        this.targetState = 4;
    }

    @Override
    public void seekTo(int msec) {
        // Before preparation the position is stored and later applied by onPrepared or
        // onSurfaceTextureSizeChanged. A successful seek clears any stored one.
        if (isInPlaybackState()) {
            this.mediaPlayer.seekTo(msec);
            this.seekWhenReady = 0;
        } else {
            this.seekWhenReady = msec;
        }
    }

    /**
     * Registers the listener told of start, pause and completion. onStop is never called in this
     * class.
     */
    public void setMediaControllListener(PlaybackStateListener listener) {
        this.playbackStateListener = listener;
    }

    public void setMediaController(MediaController controller) {
        if (this.mediaController != null) {
            this.mediaController.hide();
        }
        this.mediaController = controller;
        // The controller is attached only if a player already exists. One set before openVideo
        // is attached when openVideo creates the player.
        if (this.mediaPlayer != null && this.mediaController != null) {
            this.mediaController.setMediaPlayer(this);
            // Anchors to the parent view when there is one, otherwise to this view. The controller
            // is enabled only in playback state, and onPrepared enables it later otherwise.
            View anchor = getParent() instanceof View ? (View) getParent() : this;
            this.mediaController.setAnchorView(anchor);
            this.mediaController.setEnabled(isInPlaybackState());
        }
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        this.completionListener = l;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        this.errorListener = l;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener l) {
        this.infoListener = l;
    }

    public void setOnPlayingListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        this.preparedListener = l;
    }

    @Override
    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        super.setSurfaceTexture(surfaceTexture);
        this.surfaceTexture = surfaceTexture;
        // No onSurfaceTextureAvailable follows a texture set here, so the player opens on it now.
        openVideo();
    }

    public void setVideoPath(String path) {
        Log.d("info", "Setting video path to: " + path);
        setVideoURI(Uri.parse(path));
    }

    /**
     * Clears any pending seek from the previous video, and opens right away if a surface texture
     * is already present.
     */
    public void setVideoURI(Uri uri) {
        this.uri = uri;
        this.seekWhenReady = 0;
        requestLayout();
        invalidate();
        openVideo();
    }


    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    @Override
    public void start() {
        if (isInPlaybackState()) {
            this.mediaPlayer.start();
            this.currentState = 3;
            if (this.playbackStateListener != null) {
                this.playbackStateListener.onStart();
            }
        } else {
            Log.d("info", "Could not start. Current state " + this.currentState);
        }
        this.targetState = 3;
    }

    public VideoView(Context context) {
        super(context);
        this.context = context;
        initVideoView();
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initVideoView();
    }

    public VideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initVideoView();
    }
}
