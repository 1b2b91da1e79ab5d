// Stand-in for the Aliyun live push SDK: audio channels.
package com.alivc.live.pusher;

public enum AlivcAudioChannelEnum {
    AUDIO_CHANNEL_TWO
}
