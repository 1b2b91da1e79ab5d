/*
 * Loads history records, each with its video infos attached, into the loaded list. It queries
 * every HistoryRecordBean, and for each record with a non-null id it fetches the video infos for
 * that id, attaches them, and adds the record. Records without an id are dropped. The list is only
 * ever appended to, so running the same instance twice adds every record twice.
 */
package app.ui.listener;

import java.util.ArrayList;
import java.util.List;

import net.garrinix.cuthome.bean.HistoryRecordBean;
import net.garrinix.cuthome.bean.dao.HistoryRecordRealDao;
import net.garrinix.cuthome.bean.dao.VideoInfoRealDao;
import net.garrinix.cuthome.ui.activity.HistoryRecordListActivity;

public class HistoryLoadRunnable implements Runnable {

    public final HistoryRecordListActivity activity;
    // Filled off the main thread; the listener copies it into the activity's records there.
    public final List<HistoryRecordBean> loaded = new ArrayList<>();

    public HistoryLoadRunnable(HistoryRecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<HistoryRecordBean> historyRecords = HistoryRecordRealDao.getInstance().query();
        for (int i = 0; i < historyRecords.size(); i++) {
            HistoryRecordBean recordBean = historyRecords.get(i);
            Long record_id = recordBean.get_id();
            // A null id leaves nothing to query video infos by, so the record is skipped entirely
            // rather than added without them.
            if (record_id != null) {
                recordBean.setVideoInfos(VideoInfoRealDao.getInstance().query(record_id));
                loaded.add(recordBean);
            }
        }
    }  
}
