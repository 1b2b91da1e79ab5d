// Stand-in for the Aliyun live push SDK's pusher (camera/screen capture pushed over RTMP). It
// keeps the state the calls set (init, preview, pushing, paused, stopped); there is no streaming
// server here, so every push is answered with a connection failure on the network listener.
package com.alivc.live.pusher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

public class AlivcLivePusher {

    private AlivcLivePushStats status = AlivcLivePushStats.IDLE;
    private Context context;
    private AlivcLivePushConfig config;
    private String pushUrl;
    private int captureVolume;
    private boolean audioDenoise;
    private int screenOrientation;
    private AlivcPreviewDisplayMode previewMode;
    private AlivcLivePushErrorListener errorListener;
    private AlivcLivePushNetworkListener networkListener;
    private AlivcLivePushInfoListener infoListener;

    public void init(Context context, AlivcLivePushConfig config) {
        this.context = context;
        this.config = config;
        status = AlivcLivePushStats.INIT;
    }

    public void startPreview(SurfaceView surfaceView) {
        status = AlivcLivePushStats.PREVIEWED;
    }

    public void stopPreview() {
        status = AlivcLivePushStats.INIT;
    }

    /**
     * Sets the pushing state, then, once the caller has registered its listeners (the call is
     * asynchronous, as its name says), reports that the server at the URL could not be reached.
     */
    public void startPushAysnc(String url) {
        pushUrl = url;
        status = AlivcLivePushStats.PUSHED;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (networkListener != null && isPushing()) {
                    networkListener.onConnectFail(AlivcLivePusher.this);
                }
            }
        });
    }

    public void stopPush() {
        status = AlivcLivePushStats.PREVIEWED;
    }

    public void pauseScreenCapture() {
        if (status == AlivcLivePushStats.PUSHED) {
            status = AlivcLivePushStats.PAUSED;
        }
    }

    public void resumeScreenCapture() {
        if (status == AlivcLivePushStats.PAUSED) {
            status = AlivcLivePushStats.PUSHED;
        }
    }

    public void destroy() {
        status = AlivcLivePushStats.IDLE;
        errorListener = null;
        networkListener = null;
    }

    public boolean isPushing() {
        return status == AlivcLivePushStats.PUSHED || status == AlivcLivePushStats.PAUSED;
    }

    public AlivcLivePushStats getCurrentStatus() {
        return status;
    }

    public void setCaptureVolume(int volume) {
        captureVolume = volume;
    }

    public void setAudioDenoise(boolean enable) {
        audioDenoise = enable;
    }

    public void setScreenOrientation(int orientation) {
        screenOrientation = orientation;
    }

    public void setPreviewMode(AlivcPreviewDisplayMode mode) {
        previewMode = mode;
    }

    public void setLivePushErrorListener(AlivcLivePushErrorListener listener) {
        errorListener = listener;
    }

    public void setLivePushNetworkListener(AlivcLivePushNetworkListener listener) {
        networkListener = listener;
    }

    public void setLivePushInfoListener(AlivcLivePushInfoListener listener) {
        infoListener = listener;
    }
}
