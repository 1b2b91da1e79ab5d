/*
 * Rebuilds the history section of HomeFragment2's homeList in place. Every entry with home module
 * 5 is removed, then each record from HistoryRecordRealDao.queryLimit(5) is appended as a module-5
 * item, or a single placeholder item is appended when there are none. It only edits the list;
 * nothing here notifies the adapter.
 */
package app.ui.home;

import java.util.Iterator;
import java.util.List;

import net.garrinix.cuthome.bean.HistoryRecordBean;
import net.garrinix.cuthome.bean.HomeListInfo;
import net.garrinix.cuthome.bean.dao.HistoryRecordRealDao;
import net.garrinix.cuthome.bean.dao.VideoInfoRealDao;

/**
 * 历史记录加载任务
 */
public class HistoryLoadTask implements Runnable {
    public final HomeFragment2 owner;

    public HistoryLoadTask(HomeFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Removal goes through the Iterator so entries can be dropped during the walk; for
        // example, modules [1, 5, 5] leave [1] before the new items are added at the end.
        Iterator<HomeListInfo> iterator = owner.homeList.iterator();
        while (iterator.hasNext()) {
            HomeListInfo info = iterator.next();
            if (info.getHomeModule() == 5) {
                iterator.remove();
            }
        }

        List<HistoryRecordBean> historyRecordBeanList = HistoryRecordRealDao.getInstance().queryLimit(5);
        if (historyRecordBeanList != null && !historyRecordBeanList.isEmpty()) {
            for (int j = 0; j < historyRecordBeanList.size(); j++) {
                HistoryRecordBean record = historyRecordBeanList.get(j);
                // Records with a null id are skipped, but listIndex still uses the query position
                // j, so skipping the record at j = 1 gives indexes 0 and 2.
                Long videoId = record.get_id();
                if (videoId != null) {
                    // The record's video infos are looked up by the same id and attached before
                    // the record is wrapped.
                    record.setVideoInfos(VideoInfoRealDao.getInstance().query(videoId));
                    HomeListInfo homeListInfo = new HomeListInfo();
                    homeListInfo.setCurrType(5);
                    homeListInfo.setHomeModule(5);
                    homeListInfo.setListIndex(j);
                    homeListInfo.setHistoryRecordBean(record);
                    owner.homeList.add(homeListInfo);
                }
            }
        } else {
            // When the query gives null or an empty list, one entry with type 7 and a fixed title
            // stands in for the section; it is still tagged module 5, so the next run removes it.
            HomeListInfo homeListInfo = new HomeListInfo();
            homeListInfo.setCurrType(7);
            homeListInfo.setHomeModule(5);
            homeListInfo.setTitle("暂无视频合成记录哦^_^");
            owner.homeList.add(homeListInfo);
        }
    }
}
