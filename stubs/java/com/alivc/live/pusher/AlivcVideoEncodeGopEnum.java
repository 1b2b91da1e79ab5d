// Stand-in for the Aliyun live push SDK: video key frame interval.
package com.alivc.live.pusher;

public enum AlivcVideoEncodeGopEnum {
    GOP_ONE
}
