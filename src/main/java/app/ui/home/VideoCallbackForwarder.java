/*
 * Relays seek, pause and start events from the video player to owner.cursorView. The target is
 * read from the fragment on every call rather than stored, so events that arrive while cursorView
 * is null are dropped.
 */
package app.ui.home;

import h.a.a.touch.VideoStateListener;

/**
 * 将播放器状态事件转发给所属 {@link EditTabFragment} 中的 cursorView 监听器（若已设置）。
 */
public class VideoCallbackForwarder implements VideoStateListener {

    /**
     * 持有所属 {@link EditTabFragment}，通过 owner.cursorView 访问转发目标。
     */
    public final EditTabFragment owner;

    public VideoCallbackForwarder(EditTabFragment owner) {
        this.owner = owner;
    }

    /**
     * 转发拖动到指定位置的事件。
     *
     * @param pos 拖动目标位置
     */
    @Override
    public void onVideoSeek(int pos) {
        if (owner.cursorView != null) {
            owner.cursorView.onVideoSeek(pos);
        }
    }

    /**
     * 转发暂停事件。
     */
    @Override
    public void onVideoPause() {
        if (owner.cursorView != null) {
            owner.cursorView.onVideoPause();
        }
    }

    /**
     * 转发开始播放事件。
     */
    @Override
    public void onVideoStart() {
        if (owner.cursorView != null) {
            owner.cursorView.onVideoStart();
        }
    }
}
