/*
 * Connects a horizontally scrolling list of video thumbnails to video playback. rebuildClips sizes
 * the list from the duration and the strip's pixels per second, fills it with empty entries and
 * starts a FrameExtractor thread to fill them, cancelling any earlier one. Scrolling pauses
 * playback, maps the accumulated scroll distance to a start time and seeks there, and playback
 * resumes when the list comes to rest. seekAndResume repeats that seek on demand. totalDuration,
 * baseTime and cacheDir are set by callers and read by rebuildClips.
 */
package h.a.a.download.frames;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.MessageDispatcher;
import h.a.a.touch.VideoStateListener;
import app.adapter.VideoClipAdapter;
import app.util2.LogUtil2;

import java.util.ArrayList;
import java.util.List;

import net.garrinix.cuthome.bean.VideoClipInfo;
import net.garrinix.cuthome.helper.clipseekbar.ThumbnailView;

/**
 *
 * ClassName: {@link ClipEditor}
 */
public class ClipEditor {

    public Activity activity;
    public MessageDispatcher handler;
    public String videoPath;
    public ThumbnailView thumbView;
    public TextView leftLabel, rightLabel;
    public View container;
    public RecyclerView clipList;
    public VideoClipAdapter adapter;
    public List<VideoClipInfo> clips;
    public FrameExtractor extractor;
    public String cacheDir;
    public VideoProbe probe;
    public float totalDuration;
    public float clipLength;
    public float baseTime=0;
    public VideoStateListener listener;
    public float startTime=0;
    public float endTime=0;
    public int totalDx=0;
    public ObjectAnimator animator;
    public float dragOffset;

    public ClipEditor(Activity activity, MessageDispatcher handler, String videoPath, ThumbnailView thumbView, TextView leftLabel, TextView rightLabel, View container, RecyclerView clipList, VideoClipAdapter adapter, List<VideoClipInfo> clips) {
        this.activity = activity;
        this.handler = handler;
        this.videoPath = videoPath;
        this.thumbView = thumbView;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.container = container;
        this.clipList = clipList;
        this.adapter = adapter;
        this.clips = clips;
    }

    /**
     * Pauses, seeks to startTime, and only posts the restart 200 ms later rather than calling it
     * right after the seek.
     */
    public void seekAndResume(){
        if (listener!=null){
            listener.onVideoPause();
        }
        float seekTime = startTime;
        if (listener!=null){
            // startTime is in seconds and the listener takes milliseconds: 2.5 s becomes 2500.
            listener.onVideoSeek((int)(seekTime * 1000));
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener!=null){
                    listener.onVideoStart();
                }
            }
        }, 200);
    }
    public final void rebuildClips() {
        // 有效时长
        float validLength = totalDuration - (baseTime - 3.0F);

        // 计算可见帧数
        clipLength = validLength * thumbView.secondWidth;
        // With totalDuration 20, baseTime 10 and secondWidth 50, clipLength is 13 × 50 = 650 px;
        // with a margin of 100 that gives a count of 6.
        int count = (int) (clipLength / thumbView.margin);
        // A count of 6 gives 5 frames and a count of 7 gives 5 as well. A count of 1 or less
        // leaves the list empty.
        int frameCount = count - (count > 6 ? 2 : 1);

        // 清空旧数据
        clips.clear();
        for (int i = 0; i < frameCount; i++) {
            clips.add(new VideoClipInfo());
        }

        // 刷新列表视图
        adapter.notifyDataSetChanged();

        // 重置状态
        clipList.scrollToPosition(0);
        totalDx = 0;

        // 关闭旧线程
        if (extractor != null && extractor.state != null) {
            // The old thread checks this flag only before each frame, so it may still finish the
            // frame it is on.
            extractor.state.cancelled = true;
        }

        // 启动帧提取线程. It walks its own copy of the list, so an old thread still running never
        // reads the shared list while it is refilled, nor writes into the new clips.
        extractor = new FrameExtractor(handler, new ArrayList<>(clips), videoPath, cacheDir, totalDuration, frameCount);
        // The list copy is shallow, so the new thread writes paths and times into the same
        // VideoClipInfo objects the adapter displays.
        extractor.start();
    }

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Playback runs only while the list is at rest; dragging and settling both pause it.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 静止状态，恢复播放
                if (listener!=null){
                    listener.onVideoStart();
                }
            } else {
                // 暂停播放
                if (listener!=null){
                    listener.onVideoPause();
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // 累计滑动距离（取反表示方向）
            totalDx -= dx;

            // 视频时间与 scrollX 映射关系
            float offsetX = -totalDx;
            // totalDx is the negated sum of dx, so offsetX is the distance scrolled. With
            // startOffset 0, 150 px and secondWidth 50, the seek target is 3 s, or 3000 ms.
            float targetSeek = (thumbView.startOffset + offsetX) / thumbView.secondWidth;
            // Any scroll back to or past the start clamps the time to 0.
            if (offsetX <= 0) {
                targetSeek = 0;
            }

            // 只处理合法区域
            if (targetSeek >= 0) {
                startTime = targetSeek;
                // endTime stays baseTime seconds after the start.
                endTime = baseTime + startTime;

                // 回调设置视频 seek
                if (listener != null) {
                    listener.onVideoSeek((int) (startTime * 1000));
                }

            } else {
                // Reached only when a negative startOffset outweighs the scroll; nothing is seeked
                // or logged.
                return;
            }

            LogUtil2.log("onScrolled: seekto:" + (int) (startTime * 1000));
            LogUtil2.log("onScrolled: mStartTime:" + startTime + "，mEndTime:" + endTime + "，totalDx=" + totalDx);
        }
    };


    /**
     * Hands the thumbnail strip a listener holding a reference to this editor.
     */
    public final ThumbnailView.OnScrollBorderListener thumbCallback = new ScrollBorderAdapter(this);

    /**
     * The thumbnail strip's listener; the strip reaches this editor through it.
     */
    public static class ScrollBorderAdapter implements ThumbnailView.OnScrollBorderListener {
        public final ClipEditor clipEditor;

        public ScrollBorderAdapter(ClipEditor clipEditor) {
            this.clipEditor = clipEditor;
        }
    }
}
