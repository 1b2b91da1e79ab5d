/*
 * Implements the push status callbacks for PushConfigDialog. On start it maps the chosen
 * resolution to a numeric type and saves the platform settings under other_push_platform. For
 * Kuaishou it also saves an account record under kuai_userinfo. It then posts a type-121 event
 * carrying true and closes the dialog. On stop it resets the status text and icon and posts the
 * same event carrying false. The address and failure callbacks switch to the UI thread before
 * touching the progress dialog, and the message callbacks show a toast only while the dialog is
 * attached.
 */
package app.live.push;

import android.app.Activity;

import com.alivc.live.pusher.AlivcResolutionEnum;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.KuaiSaveBean;
import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.push.bean.PushPlatformEnum;

import app.util.AppUtils;
import app.util2.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/** 推流状态监听器 */
public class PushListenerImpl implements PushListener {
    public final PushConfigDialog pushFragment;

    public PushListenerImpl(PushConfigDialog pushFragment) {
        this.pushFragment = pushFragment;
    }

    @Override
    public void onPushPrepared() {
        // loadingDialog may not exist yet, so it is checked before dismissing.
        if (pushFragment.loadingDialog != null) {
            pushFragment.loadingDialog.dismiss();
        }
    }

    @Override
    public void onPushStarted(String pushUrl,String courseId) {
        // 推流开始，记录相关数据，更新UI等
        pushFragment.sourceTipText.setText(2131689793);
        pushFragment.coverPlaceholder.setImageResource(R.drawable.ic_icon_pushing);
        // Example: RESOLUTION_720P gives 2. Any resolution other than the three listed keeps -1,
        // and -1 is saved.
        int type = -1;
        if (pushFragment.resolution == AlivcResolutionEnum.RESOLUTION_540P) {
            type = 1;
        } else if (pushFragment.resolution == AlivcResolutionEnum.RESOLUTION_720P) {
            type = 2;
        } else if (pushFragment.resolution == AlivcResolutionEnum.RESOLUTION_1080P) {
            type = 3;
        }
        if (pushFragment.platform.getPlatomType() == PushPlatformEnum.KUAISHOU) {
            // 快手保存参数
            pushFragment.platformSaveBean.setResolutionType(type);
            pushFragment.platformSaveBean.setPushSecret("");
            pushFragment.platformSaveBean.setPushUrl("");
            pushFragment.platformSaveBean.setPlatomType(pushFragment.platform.getPlatomType());
            AppUtils.putEncodedPreference(pushFragment.getActivity(), "other_push_platform", pushFragment.platformSaveBean);
            pushFragment.kuaiPushUrl = pushUrl;
            KuaiSaveBean saveBean = new KuaiSaveBean();
            saveBean.setUserName(pushFragment.accountEdit.getText().toString());
            saveBean.setShopMode(pushFragment.shopMode);
            saveBean.setCoverPath(pushFragment.coverPath);
            saveBean.setResolutionType(type);
            saveBean.setLiveStreamName(pushFragment.pushManager.streamName);
            // The second callback argument is stored as the Kuaishou open id.
            saveBean.setOpenId(courseId);
            saveBean.setPushTitle(pushFragment.titleText.getText().toString());
            AppUtils.putEncodedPreference(pushFragment.getActivity(), "kuai_userinfo", saveBean);
        } else {
            // 其他平台保存数据
            pushFragment.platformSaveBean.setResolutionType(type);
            pushFragment.platformSaveBean.setPushSecret(pushFragment.pushSecretEdit.getText().toString());
            pushFragment.platformSaveBean.setPushUrl(pushFragment.pushUrlEdit.getText().toString());
            pushFragment.platformSaveBean.setPlatomType(pushFragment.platform.getPlatomType());
            AppUtils.putEncodedPreference(pushFragment.getActivity(), "other_push_platform", pushFragment.platformSaveBean);
        }
        // PlatformPickerDialog closes when it receives this type-121 event carrying true, and the
        // config dialog then closes itself.
        MsgEvent msgEvent = new MsgEvent<Boolean>();
        msgEvent.type = 121;
        msgEvent.data = true;
        EventBus.getDefault().post(msgEvent);
        pushFragment.dismiss();
    }

    @Override
    public void onRetryRequested() {
    }

    @Override
    public void onPauseRequested() {
    }

    @Override
    public void onResumeRequested() {
    }

    @Override
    public void onDismissRequested() {
    }

    @Override
    public void onSetupRequired() {
        Activity activity = pushFragment.getActivity();
        if (activity == null) {
            return;
        }
        // Screen capture is requested only when prepareConfig returns a config and no pusher
        // exists yet.
        if (pushFragment.prepareConfig() != null) {
            if (pushFragment.pusher == null) {
                PushConfigDialog.requestScreenCapture(pushFragment);
            }
        }
    }

    @Override
    public void onPushStopped() {
        // 推流停止，更新UI并发送通知
        pushFragment.sourceTipText.setText(2131689791);
        pushFragment.coverPlaceholder.setImageResource(R.drawable.ic_icon_push_normal);
        MsgEvent msgEvent = new MsgEvent<Boolean>();
        msgEvent.type = 121;
        // With false, the picker only refreshes its rows and stays open.
        msgEvent.data = false;
        EventBus.getDefault().post(msgEvent);
    }

    @Override
    public void showWarning(String message) {
        showToast(message);
    }

    @Override
    public void showInfo(String message) {
        showToast(message);
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    /** Shows nothing once the dialog has left its activity. */
    private void showToast(String message) {
        Activity activity = pushFragment.getActivity();
        if (activity != null) {
            ToastUtils.showShortToast(activity, message);
        }
    }

    @Override
    public void onKuaishouUrlReady(String url, String streamName) {
        // The URL is stored before the activity check, so it is kept even after the dialog has
        // detached.
        pushFragment.kuaiPushUrl = url;
        Activity activity = pushFragment.getActivity();
        if (activity == null) {
            return;
        }
        // KuaiPushUrlCallback calls this from its OkHttp callback, so work on the dialog is posted
        // to the UI thread.
        activity.runOnUiThread(() -> {
            if (pushFragment.progressDialog != null) {
                pushFragment.progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onPushFailed(String message) {
        // 请求快手推流地址失败
        Activity activity = pushFragment.getActivity();
        if (activity == null) {
            return;
        }
        // Same switch to the UI thread as above; the toast appears after the progress dialog
        // closes.
        activity.runOnUiThread(() -> {
            if (pushFragment.progressDialog != null) {
                pushFragment.progressDialog.dismiss();
            }
            ToastUtils.showShortToast(activity, message);
        });
    }

    @Override
    public void onUserNameChanged(String name) {
        // 用户名称回调
        pushFragment.accountEdit.setText(name);
    }
}
