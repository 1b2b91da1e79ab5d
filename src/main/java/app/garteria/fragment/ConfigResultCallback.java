package app.garteria.fragment;

import android.util.Log;

import app.garteria.panel.DialogCallback;
import app.garteria.panel.MaterialLinkDialog;
import app.util2.ToastUtils;

import net.garrinix.cuthome.common.MsgEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;

/**
 * Runs after relations are configured. On success it shows a toast and posts event 110 with the
 * fragment's fore flag so same-side lists reload. On failure the error is logged and a toast is
 * shown. The dialog must be a DialogCallback.
 */
public class ConfigResultCallback implements AsyncOperationListener {
    public final MaterialFragment fragment;
    public final MaterialLinkDialog.Callback dialog;

    public ConfigResultCallback(MaterialFragment materialFragment, MaterialLinkDialog.Callback linkDialog2) {
        fragment = materialFragment;
        dialog = linkDialog2;
    }

    @Override
    public void onAsyncOperationCompleted(AsyncOperation task) {
        if(task.isCompletedSucessfully()){
            ToastUtils.showShortToast(fragment.activity, "配置成功");
            MsgEvent<Boolean> event = new MsgEvent<>();
            event.type = 110;
            event.data = fragment.isFore;
            EventBus.getDefault().post(event);
            ((DialogCallback) dialog).outer.dialog.dismiss();
        } else {
            Log.e("ConfigResultCallback", "save failed", task.getThrowable());
            ToastUtils.showShortToast(fragment.activity, "配置失败");
        }
    }
}
