// Stand-in for the Aliyun live push SDK: SDK and system error callbacks.
package com.alivc.live.pusher;

public interface AlivcLivePushErrorListener {

    void onSystemError(AlivcLivePusher pusher, AlivcLivePushError error);

    void onSDKError(AlivcLivePusher pusher, AlivcLivePushError error);
}
