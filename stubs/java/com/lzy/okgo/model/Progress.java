// Replacement of OkGo 3's com.lzy.okgo.model.Progress (not served): state of a running download.
package com.lzy.okgo.model;

public class Progress {
    /** Done share, 0..1. */
    public float fraction;
    /** Bytes per second over the last interval. */
    public long speed;
    public long currentSize;
    /** -1 when the server sends no length. */
    public long totalSize;
}
