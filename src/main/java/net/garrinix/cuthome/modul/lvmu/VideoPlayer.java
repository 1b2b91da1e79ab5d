package net.garrinix.cuthome.modul.lvmu;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

/**
 * 背景视频播放器：TextureView 上的 MediaPlayer。路径可为文件路径或 Uri（android.resource、content、http）。
 * 设置 setIsCropVideo(true) 时画面按中心裁剪铺满，否则按比例完整显示。
 */
public class VideoPlayer extends TextureView implements TextureView.SurfaceTextureListener {

    public MediaPlayer mediaPlayer;
    public StateListener stateListener;
    public MediaPlayer.OnCompletionListener completionListener;
    public Surface surface;
    public String videoPath;
    public float volume = 1.0f;
    public boolean isCropVideo = false;
    public boolean playWhenReady = false;
    public boolean prepared = false;

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setIsCropVideo(boolean isCropVideo) {
        this.isCropVideo = isCropVideo;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        this.completionListener = listener;
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(listener);
        }
    }

    /**
     * 切换视频：释放旧的播放器，表面就绪后立即准备新视频
     */
    public void setVideoPath(String path) {
        videoPath = path;
        playWhenReady = false;
        release();
        openVideo();
    }

    public void openVideo() {
        if (videoPath == null || surface == null) {
            return;
        }
        prepared = false;
        mediaPlayer = new MediaPlayer();
        try {
            if (videoPath.contains("://")) {
                mediaPlayer.setDataSource(getContext(), Uri.parse(videoPath));
            } else {
                mediaPlayer.setDataSource(videoPath);
            }
            mediaPlayer.setSurface(surface);
            mediaPlayer.setVolume(volume, volume);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                    applyScale(width, height);
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared = true;
                    if (playWhenReady) {
                        mp.start();
                    }
                }
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            release();
        }
    }

    public void start() {
        playWhenReady = true;
        if (mediaPlayer == null) {
            openVideo();
        } else if (prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        playWhenReady = false;
        if (isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    /**
     * 0..1 的音量，左右声道相同
     */
    public void setVolume(float volume) {
        this.volume = volume;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            prepared = false;
            if (stateListener != null) {
                stateListener.onStop();
            }
        }
    }

    /**
     * 按视频尺寸缩放纹理：裁剪模式取较大比例铺满，否则取较小比例完整显示
     */
    public void applyScale(int videoWidth, int videoHeight) {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (videoWidth <= 0 || videoHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        float sx = (float) viewWidth / videoWidth;
        float sy = (float) viewHeight / videoHeight;
        float scale = isCropVideo ? Math.max(sx, sy) : Math.min(sx, sy);
        Matrix matrix = new Matrix();
        matrix.setScale(videoWidth * scale / viewWidth, videoHeight * scale / viewHeight,
                viewWidth / 2f, viewHeight / 2f);
        setTransform(matrix);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        if (mediaPlayer == null) {
            openVideo();
        } else {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        if (mediaPlayer != null && prepared) {
            applyScale(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        release();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    /**
     * 播放器被释放时通知
     */
    public interface StateListener {
        void onStop();
    }
}
