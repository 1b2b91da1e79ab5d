/*
 * Handles the retry action from the Douyin web page. It closes the web dialog and marks Douyin as
 * the selected platform on the shared push manager. It then saves a Douyin entry with an empty
 * secret and URL under other_push_platform and posts a type-121 event carrying true, which the
 * platform picker listens for.
 */
package app.live.push;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

import net.garrinix.cuthome.bean.PlatFormBean;
import net.garrinix.cuthome.bean.PlatFormSaveBean;
import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.push.bean.PushPlatformEnum;
import net.garrinix.cuthome.widget.WebViewLayout;

import app.util.AppUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 抖音页面回调，选中抖音平台并保存推流配置
 */
public class DouyinPlatformListener implements WebViewLayout.TitleClickListener {
    public final WebContentDialog dialog;

    public DouyinPlatformListener(WebContentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onRetry() {
        dialog.dismiss();
        PlatFormBean platform = new PlatFormBean();
        platform.setSelected(true);
        platform.setPlatomType(PushPlatformEnum.DOUYIN);
        AliPushManager.getInstance().platform = platform;
        AliPushManager.getInstance().pushState = 1;
        PlatFormSaveBean otherBean = new PlatFormSaveBean();
        // 2 is the same resolution code that PushListenerImpl writes for 720P.
        otherBean.setResolutionType(2);
        otherBean.setPushSecret("");
        otherBean.setPushUrl("");
        otherBean.setPlatomType(PushPlatformEnum.DOUYIN);
        FragmentActivity activity = dialog.getActivity();
        // Saving needs the activity as its context; requireNonNull throws if the dialog has
        // already left its activity.
        Objects.requireNonNull(activity);
        AppUtils.putEncodedPreference((Context) activity, "other_push_platform", otherBean);
        MsgEvent msgEvent = new MsgEvent<Boolean>();
        msgEvent.type = 121;
        msgEvent.data = true;
        EventBus.getDefault().post(msgEvent);
    }
}
