/*
 * Relays push callbacks to its LvmuPanelWindow owner. Pause requests switch the live button to the
 * stop icon and label and set liveController.pushState to 1. showInfo toasts the message, restores
 * the start icon and label and sets pushState to 0. Setup and retry callbacks blank the stream
 * name stored in the "kuai_userinfo" preference, and a warning triggers a state query that may
 * resume a paused screen capture. A stopped push hands off to owner.updateLiveState, and the
 * remaining callbacks do nothing.
 */
package app.camera.ui;

import android.content.Context;

import com.alivc.live.pusher.AlivcLivePushStats;

import app.live.push.AliPushManager;
import app.live.push.PushListener;
import app.util.AppUtils;
import app.util2.LogUtil2;
import app.util2.ToastUtils;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.KuaiSaveBean;

public class LvmuPusherListener implements PushListener {
    public final LvmuPanelWindow owner;

    public LvmuPusherListener(LvmuPanelWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onSetupRequired() {
        // The preference may be absent, in which case there is nothing to clear and nothing is
        // written back.
        KuaiSaveBean keep = AppUtils.getObjectPreference(owner.activity, "kuai_userinfo", KuaiSaveBean.class);
        if (keep != null) {
            keep.setLiveStreamName("");
            AppUtils.putEncodedPreference((Context) owner.activity, "kuai_userinfo", keep);
        }
    }

    @Override
    public void onKuaishouUrlReady(String pushUrl, String token) {

    }

    @Override
    public void onPushPrepared() {

    }

    @Override
    public void showError(String str) {

    }

    @Override
    public void onPauseRequested() {
        owner.liveIcon.setImageResource(R.drawable.icon_lvmu_stop);
        owner.liveText.setText("停播");
        owner.liveController.pushState = 1;
    }

    @Override
    public void onPushFailed(String str) {

    }

    @Override
    public void showWarning(String str) {
        // The pusher is fetched again from the AliPushManager singleton and stored on the owner,
        // so later reads of owner.livePusher see the current instance.
        owner.liveController.queryPushState(owner.liveController.openId, owner.liveController.streamName);
        owner.livePusher = AliPushManager.getInstance().pusher;
        if (owner.livePusher != null) {
            LogUtil2.log("LvmuControllerPopupWindow", owner.livePusher.getCurrentStatus().name());
        }
        // Only a PAUSED pusher is resumed; any other status, or no pusher at all, leaves capture
        // as it is.
        if (owner.livePusher != null && owner.livePusher.getCurrentStatus() == AlivcLivePushStats.PAUSED) {
            owner.livePusher.resumeScreenCapture();//直播被暂停，调用恢复直播
            LogUtil2.log("LvmuControllerPopupWindow", "resumeScreenCapture");
        }

    }

    @Override
    public void onDismissRequested() {

    }

    @Override
    public void onResumeRequested() {

    }

    @Override
    public void showInfo(String str) {
        ToastUtils.showShortToast(owner.activity, str);
        owner.liveIcon.setImageResource(R.drawable.icon_lvmu_start);
        owner.liveText.setText("开播");
        owner.liveController.pushState = 0;
    }

    @Override
    public void onRetryRequested() {
        KuaiSaveBean keep = AppUtils.getObjectPreference(owner.activity, "kuai_userinfo", KuaiSaveBean.class);
        if (keep != null) {
            keep.setLiveStreamName("");
            AppUtils.putEncodedPreference((Context) owner.activity, "kuai_userinfo", keep);   //清空名称
        }
    }

    @Override
    public void onUserNameChanged(String str) {

    }

    @Override
    public void onPushStopped() {
        owner.updateLiveState();
    }

    @Override
    public void onPushStarted(String pushUrl, String token) {

    }
}
