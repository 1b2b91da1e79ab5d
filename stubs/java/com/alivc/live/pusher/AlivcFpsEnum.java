// Stand-in for the Aliyun live push SDK: push frame rate.
package com.alivc.live.pusher;

public enum AlivcFpsEnum {
    FPS_15, FPS_25, FPS_30
}
