/*
 * Holds one FrameExtractor's cancel flag and the Handler that receives its progress messages; the
 * flag is volatile so a cancel set on another thread is seen by the loop.
 */
package h.a.a.download.frames;

import android.os.Handler;

/**
 *  帧提取的取消标记与回调 Handler
 *
 */
public class ExtractState {
    public volatile boolean cancelled;
    public Handler handler;

    public ExtractState(Handler handler) {
        this.handler=handler;
    }
}
