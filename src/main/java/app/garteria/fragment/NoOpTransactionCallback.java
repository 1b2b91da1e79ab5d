package app.garteria.fragment;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;

/**
 * Completion callback for saving picked materials. It calls task.isCompletedSucessfully() and does nothing with the
 * result.
 */
public class NoOpTransactionCallback implements AsyncOperationListener {
    public NoOpTransactionCallback(MaterialFragment parent) {
    }

    @Override
    public void onAsyncOperationCompleted(AsyncOperation task) {
        task.isCompletedSucessfully();
    }
}
