/*
 * Shows the locally stored history records as a vertical list with pull-to-refresh, and lets the
 * user switch into a selection mode for deleting them. Records are loaded asynchronously through a
 * greenDAO async session whose listener is called on the main thread. The same load runs again
 * whenever a type 101 event arrives. updateEditMode reads the adapter's selectMode flag to swap
 * the toolbar texts and visibility, and it clears check marks when selection ends.
 */
package net.garrinix.cuthome.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HistoryRecordAdapter;
import app.decor.spacing.VerticalFirstLastSpacingDecoration;
import app.ui.listener.HistoryItemClickListener;
import app.ui.listener.HistoryLoadListener;
import app.ui.listener.HistoryLoadRunnable;
import app.ui.listener.HistoryNoOpLoadListener;
import app.ui.listener.HistoryRecordActionListener;
import app.ui.listener.HistoryRecordFinishListener;
import app.ui.listener.HistoryRecordListener;
import app.ui.listener.HistoryRecordSelectListener;
import app.ui.listener.HistoryRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.util.AppUtils;



import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.base.BaseActivity;
import net.garrinix.cuthome.bean.HistoryRecordBean;
import net.garrinix.cuthome.common.MsgEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.async.AsyncSession;

public class HistoryRecordListActivity extends BaseActivity {
    public static final int ZERO;
    public ImageView backIcon;
    public TextView selectAllText;
    public TextView rightActionText;
    public TextView draftBoxTitle;
    public RecyclerView recordList;
    public List<HistoryRecordBean> records;
    public HistoryRecordAdapter recordAdapter;
    public RefreshLayout refreshLayout;

    static {
        ZERO = 0;
    }

    // Switches the toolbar between the normal view and the delete-selection view
    public static void updateEditMode(HistoryRecordListActivity activity) {
        // Visibility 8 is View.GONE and 0 is View.VISIBLE, so in select mode the back icon is
        // hidden and the select-all text is shown, and the reverse happens otherwise.
        if (activity.recordAdapter.selectMode) {
            activity.backIcon.setVisibility(8);
            activity.selectAllText.setVisibility(0);
            activity.rightActionText.setText("取消");
            activity.draftBoxTitle.setText("选择删除项目");
        } else {
            activity.backIcon.setVisibility(0);
            activity.selectAllText.setVisibility(8);
            activity.rightActionText.setText("选择");
            activity.draftBoxTitle.setText("草稿箱");
        }
        if (activity.recordAdapter != null) {
            // Leaving select mode unchecks every record and resets the select-all label, so a
            // later selection starts empty. notifyDataSetChanged then rebinds all rows so they
            // show the new mode and check state.
            if (!activity.recordAdapter.selectMode) {
                Iterator<HistoryRecordBean> iterator = activity.records.iterator();
                while (iterator.hasNext()) {
                    iterator.next().setChecked(false);
                }
                activity.selectAllText.setText("全选");
            }
            activity.recordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_history_record);
        backIcon = findViewById(R.id.icon_back);
        selectAllText = findViewById(R.id.text_collect);
        draftBoxTitle = findViewById(R.id.title_text);
        rightActionText = findViewById(R.id.text_more);
        rightActionText.setVisibility(0);
        draftBoxTitle.setText("草稿箱");
        selectAllText.setText("全选");
        rightActionText.setText("选择");

        rightActionText.setOnClickListener(new HistoryRecordSelectListener(this));
        backIcon.setOnClickListener(new HistoryRecordFinishListener(this));
        selectAllText.setOnClickListener(new HistoryRecordActionListener(this));

        recordList = findViewById(R.id.record_list);
        // records is created before loadRecords runs, and the adapter below is given this same
        // list object.
        records = new ArrayList<>();
        loadRecords();
        recordList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recordList.addItemDecoration(new VerticalFirstLastSpacingDecoration(AppUtils.dpToPx(10.0F), AppUtils.dpToPx(0.0F), AppUtils.dpToPx(0.0F)));
        ((DefaultItemAnimator) recordList.getItemAnimator()).setSupportsChangeAnimations(false);
        recordAdapter = new HistoryRecordAdapter(records, new HistoryRecordListener(this));
        recordList.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(new HistoryItemClickListener(this));
        refreshLayout = findViewById(R.id.layout_refresh);
        refreshLayout.setOnRefreshListener(new HistoryRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new HistoryNoOpLoadListener(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent msgEvent) {
        // Only type 101 triggers a reload and other event types are ignored. The subscription is
        // delivered on the main thread.
        if (msgEvent.type == 101) {
            loadRecords();
        }
    }

    @Override
    public void handleMessage(Message message) {
    }

    // Queues the record loading as a transaction on a new async executor
    public final void loadRecords() {
        AbstractDaoSession session = App.daoSession;
        // A new AsyncSession is started on every call. Its listener is set to be called on the
        // main thread, so completion handling can touch views, and the runnable's work is executed
        // inside one database transaction.
        AsyncSession executor = session.startAsyncSession();
        executor.setListenerMainThread(new HistoryLoadListener(this));
        HistoryLoadRunnable runnable = new HistoryLoadRunnable(this);
        executor.runInTx(runnable);
    }
}
