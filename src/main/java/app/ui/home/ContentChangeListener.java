package app.ui.home;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;

/**
 * 内容变化监听器
 */
public class ContentChangeListener implements AsyncOperationListener {
    public final HomeFragment2 owner;

    public ContentChangeListener(HomeFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onAsyncOperationCompleted(AsyncOperation task) {
        // When task.isCompletedSucessfully() is false, neither the adapter nor the refresh layout is touched.
        if (task.isCompletedSucessfully()) {
            owner.adapter.notifyDataSetChanged();
            owner.refreshLayout.finishRefresh();
        }
    }
}
