// Stand-in for the Aliyun live push SDK: the pusher's state.
package com.alivc.live.pusher;

public enum AlivcLivePushStats {
    IDLE, INIT, PREVIEWED, PUSHED, PAUSED, ERROR
}
