// Stand-in for the Aliyun live push SDK: the info listener type (the app only clears it).
package com.alivc.live.pusher;

public interface AlivcLivePushInfoListener {
}
