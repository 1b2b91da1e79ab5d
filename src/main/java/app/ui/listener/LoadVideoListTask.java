/*
 * Loads the videos of the activity's projectGroupId from VideoInfoRealDao, resets each one's
 * checked flag to false, and replaces the activity's videoList with them.
 */
package app.ui.listener;

import java.util.List;

import net.garrinix.cuthome.bean.VideoInfo;
import net.garrinix.cuthome.bean.dao.VideoInfoRealDao;
import net.garrinix.cuthome.ui.activity.SaveVideoActivity;

public class LoadVideoListTask implements Runnable {
    public final SaveVideoActivity activity;

    public LoadVideoListTask(SaveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<VideoInfo> dbVideoList = VideoInfoRealDao.getInstance().query(activity.projectGroupId);
        // A null or empty query result leaves the current videoList as it is rather than clearing
        // it.
        if (dbVideoList != null && !dbVideoList.isEmpty()) {
            for (VideoInfo videoInfo : dbVideoList) {
                videoInfo.setChecked(false);
            }
            activity.videoList.clear();
            activity.videoList.addAll(dbVideoList);
        }
    }
}
