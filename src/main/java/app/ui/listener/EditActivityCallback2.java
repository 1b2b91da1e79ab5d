package app.ui.listener;

import net.garrinix.cuthome.ui.activity.EditActivity;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;

public class EditActivityCallback2 implements AsyncOperationListener {
    public EditActivityCallback2(EditActivity activity) {
    }

    @Override
    public void onAsyncOperationCompleted(AsyncOperation task) {
        // The activity argument and the result of task.isCompletedSucessfully() are both ignored.
        task.isCompletedSucessfully();
    }
}
