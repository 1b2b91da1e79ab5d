package app.ui.listener;

import b.p.a.a.b.i_2;
import b.p.a.a.f.b_2;
import net.garrinix.cuthome.ui.activity.HistoryRecordListActivity;

/**
 * Nothing is kept from the activity argument, and the callback does nothing.
 */
public class HistoryNoOpLoadListener implements b_2 {

    public HistoryNoOpLoadListener(HistoryRecordListActivity activity) {
    }

    @Override
    public void a(i_2 refreshLayout) {
        //滑动到底部不进行任何操作
    }
}
