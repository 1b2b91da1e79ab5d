// Stand-in for the Aliyun live push SDK: AAC profile.
package com.alivc.live.pusher;

public enum AlivcAudioAACProfileEnum {
    AAC_LC
}
