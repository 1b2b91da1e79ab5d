// Stand-in for the Aliyun live push SDK: preview orientation.
package com.alivc.live.pusher;

public enum AlivcPreviewOrientationEnum {
    ORIENTATION_PORTRAIT, ORIENTATION_LANDSCAPE_HOME_LEFT, ORIENTATION_LANDSCAPE_HOME_RIGHT
}
