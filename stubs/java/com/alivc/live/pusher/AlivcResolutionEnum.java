// Stand-in for the Aliyun live push SDK: push resolution; RESOLUTION_SELFDEFINE takes its size
// from setSelfDefineResolution.
package com.alivc.live.pusher;

public enum AlivcResolutionEnum {
    RESOLUTION_540P(540, 960),
    RESOLUTION_720P(720, 1280),
    RESOLUTION_1080P(1080, 1920),
    RESOLUTION_SELFDEFINE(0, 0);

    public int width;
    public int height;

    AlivcResolutionEnum(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setSelfDefineResolution(int width, int height) {
        if (this == RESOLUTION_SELFDEFINE) {
            this.width = width;
            this.height = height;
        }
    }
}
