package net.garrinix.cuthome.bean.dao;

import java.util.List;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.VideoInfo;
import net.garrinix.cuthome.greendao.VideoInfoDao;

public class VideoInfoRealDao {

    private static VideoInfoRealDao instance;
    private VideoInfoDao videoInfoDao;

    private VideoInfoRealDao() {
        // Captured once at first getInstance; App.daoSession must be set before then.
        videoInfoDao = App.daoSession.videoInfoDao;
    }

    public static VideoInfoRealDao getInstance() {
        if (instance == null) {
            synchronized (VideoInfoRealDao.class) {
                if (instance == null) {
                    instance = new VideoInfoRealDao();
                }
            }
        }
        return instance;
    }

    /**
     * The videos of one history record (their pid is the record's _id).
     */
    public synchronized List<VideoInfo> query(Long pid) {
        return videoInfoDao.queryBuilder().where(VideoInfoDao.Properties.Pid.eq(pid)).list();
    }

    public synchronized void delete(VideoInfo videoInfo) {
        videoInfoDao.delete(videoInfo);
    }
}
