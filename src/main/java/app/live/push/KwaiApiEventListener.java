package app.live.push;

import com.kwai.opensdk.sdk.model.base.BaseResp;
import com.kwai.opensdk.sdk.openapi.IKwaiAPIEventListener;
import com.kwai.opensdk.sdk.utils.LogUtil;

/** 快手开放平台回调：记录快手返回的结果 */
public class KwaiApiEventListener implements IKwaiAPIEventListener {
    public final PushConfigDialog pushFragment;

    public KwaiApiEventListener(PushConfigDialog pushFragment) {
        this.pushFragment = pushFragment;
    }

    @Override
    public void handleResponse(BaseResp resp) {
        if (resp == null) {
            LogUtil.i("PushMenuConfig", "快手回调结果为空");
            return;
        }
        LogUtil.i("PushMenuConfig", "快手回调结果:" + resp);
    }
}
