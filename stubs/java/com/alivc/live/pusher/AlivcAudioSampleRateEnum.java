// Stand-in for the Aliyun live push SDK: audio sample rate.
package com.alivc.live.pusher;

public enum AlivcAudioSampleRateEnum {
    AUDIO_SAMPLE_RATE_44100
}
