/*
 * Ends the current push in one of three ways, chosen by the push manager's platform type, and then
 * dismisses the controller's tip dialog. For KUAISHOU it calls stopPush with values read from a
 * saved preference, for DOUYIN it resets pushState to 0 and refreshes the controller's live state,
 * and for any other type it releases the pusher.
 */
package app.camera.ui;

import android.view.View;

import app.live.push.AliPushManager;
import app.util.AppUtils;
import net.garrinix.cuthome.bean.KuaiSaveBean;
import net.garrinix.cuthome.bean.PlatFormBean;
import net.garrinix.cuthome.push.bean.PushPlatformEnum;

/**
 * 平台点击监听器
 * 按当前推流平台停止推流，然后关闭对话框
 */
public class PlatformStartClickListener implements View.OnClickListener {
    public final LvmuPanelWindow controller;

    public PlatformStartClickListener(LvmuPanelWindow controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        PlatFormBean platform = AliPushManager.getInstance().platform;
        // When platform is null, no branch runs and only the dialog is dismissed.
        if (platform != null && platform.getPlatomType() == PushPlatformEnum.KUAISHOU) {
            // A missing saved preference gives an empty openId, so stopPush skips the request.
            KuaiSaveBean saveBean = AppUtils.getObjectPreference(controller.activity,
                    "kuai_userinfo", KuaiSaveBean.class);
            String openId = saveBean != null ? saveBean.getOpenId() : "";
            // A missing preference also passes a null stream name to stopPush.
            String streamName = saveBean != null ? saveBean.getLiveStreamName() : null;
            AliPushManager.getInstance().stopPush(openId, streamName);
        } else if (platform != null && platform.getPlatomType() != PushPlatformEnum.DOUYIN) {
            AliPushManager.getInstance().releasePusher();
        } else if (platform != null && platform.getPlatomType() == PushPlatformEnum.DOUYIN) {
            AliPushManager.getInstance().pushState = 0;
            controller.updateLiveState();
        }
        controller.tipDialog.dismiss();
    }
}
