/*
 * Handles the reply to the Kuaishou push-address request. A usable reply has error code 0 and a
 * non-empty push URL and stream name. It is passed to the status listener, stored on the push
 * manager together with this request's id, and followed by a push-state query. A network error, an
 * empty body, bad JSON, a non-zero code or missing values each end in onPushFailed, with the
 * server's message when one exists and a fixed failure text otherwise.
 */
package app.live.push;

import java.io.IOException;

import net.garrinix.cuthome.bean.response.KuaiPushUrlResponse;

import com.google.gson.JsonParseException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import app.util2.GsonHelper;
import app.util2.LogUtil2;

/** 快手推流地址获取回调 */
public class KuaiPushUrlCallback implements Callback {
    public final AliPushManager manager;
    /**
     * The id this request was made for; on success it becomes the manager's openId.
     */
    public final String pushId;

    public KuaiPushUrlCallback(AliPushManager pushManager, String pushId) {
        this.manager = pushManager;
        this.pushId = pushId;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        manager.statusListener.onPushFailed("请求快手推流地址失败");
        LogUtil2.logMessage("AliPushManagergetKuaishouPushUrlAndPush:请求快手推流地址失败");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.body() != null) {
            // An OkHttp body can be read only once, so it is kept as a string before parsing.
            String body = response.body().string();
            KuaiPushUrlResponse kuaiPushUrlResponse;
            try {
                kuaiPushUrlResponse = GsonHelper.fromJson(body, KuaiPushUrlResponse.class);
            } catch (JsonParseException e) {
                // Unparsable JSON is reported as a failure below.
                kuaiPushUrlResponse = null;
            }
            if (kuaiPushUrlResponse != null) {
                if (kuaiPushUrlResponse.getError_code() == 0) {
                    String playUrl = kuaiPushUrlResponse.getPushUrl();
                    String liveName = kuaiPushUrlResponse.getLiveStreamName();
                    // Both values must be non-null and non-empty; otherwise the push is
                    // reported as failed.
                    if (playUrl != null && liveName != null && !playUrl.equals("") && !liveName.equals("")) {
                        manager.statusListener.onKuaishouUrlReady(playUrl, liveName);
                        // openId and streamName are both set before queryPushState runs, and the
                        // query receives those same two values.
                        String userId = manager.openId = pushId;
                        manager.streamName = liveName;
                        manager.queryPushState(userId, liveName);
                    } else {
                        manager.statusListener.onPushFailed("请求快手推流地址失败");
                    }
                } else {
                    // A non-zero code means the server refused the request; its own message is
                    // shown when present.
                    String errorMsg = kuaiPushUrlResponse.getMsg();
                    // A null message gives the generic failure callback but no log line.
                    if (errorMsg != null) {
                        manager.statusListener.onPushFailed(errorMsg);
                        LogUtil2.logMessage("AliPushManager---getKuaishouPushUrlAndPush:" + errorMsg);
                    } else {
                        manager.statusListener.onPushFailed("请求快手推流地址失败");
                    }
                }
            } else {
                manager.statusListener.onPushFailed("请求快手推流地址失败");
            }
        } else {
            manager.statusListener.onPushFailed("请求快手推流地址失败");
        }
    }
}
