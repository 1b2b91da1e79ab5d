/*
 * Runs after the async video load finishes. On success it sets the count text and pads
 * SaveVideoActivity's videoList at the front with empty VideoInfo entries up to a grid size of 3,
 * 6, 9 or 12. It then refreshes the adapter.
 */
package app.ui.listener;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.VideoInfo;
import net.garrinix.cuthome.ui.activity.SaveVideoActivity;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;

/**
 * 视频加载监听
 */
public class VideoListLoadListener implements AsyncOperationListener {
    public final SaveVideoActivity activity;

    public VideoListLoadListener(SaveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAsyncOperationCompleted(AsyncOperation task) {
        if (task.isCompletedSucessfully()) {
            // Sizes 0–2 map to 3, 3–5 to 6, 6–8 to 9 and 9 or more to 12. For example, 4 videos
            // give a size of 6, so two empty entries are inserted.
            int maxSize = 3;
            if (activity.videoList.size() < 3) {
                maxSize = 3;
            } else if (activity.videoList.size() < 6) {
                maxSize = 6;
            } else if (activity.videoList.size() < 9) {
                maxSize = 9;
            } else {
                maxSize = 12;
            }
            // The text is set before padding, so it shows the real video count against the grid
            // size.
            activity.likeText.setText(String.format(activity.getResources().getString(R.string.random_text), activity.videoList.size(), maxSize));
            // Entries go in at index 0, which places the padding ahead of the real videos. Once
            // the list reaches maxSize, the remaining passes add nothing, and a list of 12 or more
            // gets none.
            for (int i = 0; i < maxSize; i++) {
                if (activity.videoList.size() < maxSize) {
                    activity.videoList.add(0, new VideoInfo());
                }
            }
            activity.videoAdapter.notifyDataSetChanged();
        }
    }
}
