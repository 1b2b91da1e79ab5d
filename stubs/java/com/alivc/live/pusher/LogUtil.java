// Stand-in for the Aliyun live push SDK's log switch; the stand-in writes no SDK log.
package com.alivc.live.pusher;

public class LogUtil {

    public static boolean debug = true;

    public static void disableDebug() {
        debug = false;
    }
}
