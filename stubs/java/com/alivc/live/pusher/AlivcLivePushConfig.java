// Stand-in for the Aliyun live push SDK's push settings: it keeps what the app sets. The screen
// capture grant is held statically, as the app reads it back through any config.
package com.alivc.live.pusher;

import android.content.Intent;

public class AlivcLivePushConfig {

    private static Intent mediaProjectionPermissionResultData;

    public AlivcResolutionEnum resolution = AlivcResolutionEnum.RESOLUTION_540P;
    public AlivcQualityModeEnum qualityMode = AlivcQualityModeEnum.QM_RESOLUTION_FIRST;
    public AlivcFpsEnum fps = AlivcFpsEnum.FPS_25;
    public AlivcFpsEnum minFps = AlivcFpsEnum.FPS_15;
    public AlivcPreviewOrientationEnum previewOrientation = AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT;
    public AlivcPreviewDisplayMode previewDisplayMode = AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FILL;
    public AlivcVideoEncodeGopEnum videoEncodeGop;
    public AlivcAudioAACProfileEnum audioProfile = AlivcAudioAACProfileEnum.AAC_LC;
    public AlivcAudioChannelEnum audioChannels = AlivcAudioChannelEnum.AUDIO_CHANNEL_TWO;
    public AlivcAudioSampleRateEnum audioSampleRate = AlivcAudioSampleRateEnum.AUDIO_SAMPLE_RATE_44100;
    public int minVideoBitrate;
    public int initialVideoBitrate;
    public int audioBitRate;
    public boolean beautyOn;

    public static void setMediaProjectionPermissionResultData(Intent data) {
        mediaProjectionPermissionResultData = data;
    }

    public static Intent getMediaProjectionPermissionResultData() {
        return mediaProjectionPermissionResultData;
    }

    public void setResolution(AlivcResolutionEnum resolution) {
        this.resolution = resolution;
    }

    public void setQualityMode(AlivcQualityModeEnum qualityMode) {
        this.qualityMode = qualityMode;
    }

    public void setFps(AlivcFpsEnum fps) {
        this.fps = fps;
    }

    public void setMinFps(AlivcFpsEnum minFps) {
        this.minFps = minFps;
    }

    public void setPreviewOrientation(AlivcPreviewOrientationEnum previewOrientation) {
        this.previewOrientation = previewOrientation;
    }

    public void setPreviewDisplayMode(AlivcPreviewDisplayMode previewDisplayMode) {
        this.previewDisplayMode = previewDisplayMode;
    }

    public void setVideoEncodeGop(AlivcVideoEncodeGopEnum videoEncodeGop) {
        this.videoEncodeGop = videoEncodeGop;
    }

    public void setAudioProfile(AlivcAudioAACProfileEnum audioProfile) {
        this.audioProfile = audioProfile;
    }

    public void setAudioChannels(AlivcAudioChannelEnum audioChannels) {
        this.audioChannels = audioChannels;
    }

    public void setAudioSamepleRate(AlivcAudioSampleRateEnum audioSampleRate) {
        this.audioSampleRate = audioSampleRate;
    }

    public void setMinVideoBitrate(int minVideoBitrate) {
        this.minVideoBitrate = minVideoBitrate;
    }

    public void setInitialVideoBitrate(int initialVideoBitrate) {
        this.initialVideoBitrate = initialVideoBitrate;
    }

    public void setAudioBitRate(int audioBitRate) {
        this.audioBitRate = audioBitRate;
    }

    public void setBeautyOn(boolean beautyOn) {
        this.beautyOn = beautyOn;
    }
}
