// Stand-in for the Aliyun live push SDK: preview display mode.
package com.alivc.live.pusher;

public enum AlivcPreviewDisplayMode {
    ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FILL
}
