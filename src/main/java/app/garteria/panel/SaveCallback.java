package app.garteria.panel;

import net.garrinix.cuthome.common.MsgEvent;

import android.util.Log;

import app.util2.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;

/**
 * Called with the finished save task. On failure the error is logged and a toast is shown.
 */
public class SaveCallback implements AsyncOperationListener {

    public final MaterialPickerDialog dialog;

    public SaveCallback(MaterialPickerDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onAsyncOperationCompleted(AsyncOperation task) {

        // On success, it shows a toast, posts a MsgEvent of type 120, then closes the dialog.
        // Otherwise the dialog stays open.
        if(task.isCompletedSucessfully()) {

            ToastUtils.showShortToast(this.dialog.getActivity(),"配置成功");

            MsgEvent event = new MsgEvent();

            event.type = 120;

            EventBus.getDefault().post(event);

            this.dialog.dismiss();
        } else {

            Log.e("SaveCallback", "save failed", task.getThrowable());

            ToastUtils.showShortToast(this.dialog.getActivity(),"配置失败");
        }
    }
}
