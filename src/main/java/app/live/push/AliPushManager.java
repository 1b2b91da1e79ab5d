/*
 * Singleton wrapper around the AlivcLivePusher SDK that starts and tears down a live stream and
 * asks the app server about Kuaishou push status. startPush creates or reuses the pusher, starts
 * preview and async push, and installs network and error listeners. On failure, those listeners
 * move to the UI thread and release the pusher. queryPushState and stopPush send GET requests and
 * turn the server's reply into PushListener callbacks; a successful stop also releases the pusher.
 * releasePusher is the shared teardown path. statusListener and appContext must be set before
 * these methods run.
 */
package app.live.push;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePushError;
import com.alivc.live.pusher.AlivcLivePushErrorListener;
import com.alivc.live.pusher.AlivcLivePushNetworkListener;
import com.alivc.live.pusher.AlivcLivePushStats;
import com.alivc.live.pusher.AlivcLivePusher;
import com.alivc.live.pusher.AlivcPreviewDisplayMode;

import net.garrinix.cuthome.bean.PlatFormBean;
import net.garrinix.cuthome.bean.response.KuaiPushStatusResponse;
import net.garrinix.cuthome.push.bean.PushPlatformEnum;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.ApiUrls;
import app.util2.GsonHelper;
import app.util2.LogUtil2;
import app.util2.ToastUtils;

public class AliPushManager {

    /**
     * Used as the SDK init context and for every toast here.
     */
    public static Application appContext;

    public static AliPushManager instance;

    /**
     * Called without a null check throughout, so it must be assigned before any request, push or
     * release.
     */
    public PushListener statusListener;

    /**
     * Created lazily by startPush and set back to null by releasePusher, so null means no stream
     * is held.
     */
    public AlivcLivePusher pusher = null;

    /**
     * Set to 1 after startPush finishes setup and to 0 by releasePusher; no other value is written
     * here.
     */
    public int pushState = 0;
    /**
     * Filled by KuaiUserInfoCallback when the server returns an open id; startPush passes it to
     * onPushStarted.
     */
    public String openId = "";
    public String streamName = "";
    /**
     * Set only after setup succeeds and cleared on release.
     */
    public PlatFormBean platform;

    @NonNull
    public static AliPushManager getInstance() {

        // Callers must assign instance first; while it is null this throws IllegalStateException.
        if (instance == null) {

            throw new IllegalStateException("aliPushManager not init.");
        }
        return instance;
    }

    /**
     * 查询快手推流状态
     */
    public void queryPushState(String openId, String liveStreamName) {

        // The request carries open_id and streamName, and the reply body is parsed as
        // KuaiPushStatusResponse.
        String url = ApiUrls.BASE_URL + "/v1/" + "getKuaishouStatus";

        com.lzy.okgo.request.GetRequest request = (com.lzy.okgo.request.GetRequest) new com.lzy.okgo.request.GetRequest(url).params("open_id", openId);

        ((com.lzy.okgo.request.GetRequest) request).params("streamName", liveStreamName);

        ((com.lzy.okgo.request.GetRequest) request).execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) { //执行异常
                super.onError(response);
                // The message is shown as info only when present; the exception text is logged
                // either way.
                if (response.message() != null) {
                    statusListener.showInfo(response.message());
                }
                LogUtil2.b("AliPushManager" + "getPushState:" + response.getException().toString());
            }

            public void onSuccess(com.lzy.okgo.model.Response<String> response) {//执行成功

                KuaiPushStatusResponse kpsr = GsonHelper.fromJson(response.body(), KuaiPushStatusResponse.class);
                // When parsing gives null, no callback fires.
                if (kpsr != null) {
                    if (kpsr.getError_code() == 0) {
                        String status = kpsr.getStatus();
                        // LIVE_NOT_START leads to onSetupRequired, LIVING to onPauseRequested and
                        // LIVE_END to onRetryRequested; any other status is ignored.
                        if (status.equals("LIVE_NOT_START")) {
                            statusListener.onSetupRequired();
                        } else if (status.equals("LIVING")) {
                            statusListener.onPauseRequested();
                        } else if (status.equals("LIVE_END")) {
                            statusListener.onRetryRequested();
                        }
                    } else {
                        // A non-zero error code shows the server's msg as info and logs it, but
                        // only if msg is present.
                        String msg = kpsr.getMsg();
                        if (msg != null) {
                            statusListener.showInfo(msg);
                            LogUtil2.b("AliPushManager" + "getKuaiPushState:" + msg);
                        }
                    }
                }
            }

        });
    }

    /**
     * 推送直播流
     *
     * @param enableDenoise       true 开启降噪，false关闭
     * @param pushUrl             推流地址
     * @param pushConfig          推送配置信息
     * @param captureVolume       采集音量大小
     */
    public void startPush(final Activity activity, boolean enableDenoise, final String pushUrl, final PlatFormBean platform, final AlivcLivePushConfig pushConfig, int captureVolume) {
        // An existing pusher is reused, but init is still called on it with the new config.
        if (pusher == null) {
            pusher = new AlivcLivePusher();
        }
        AlivcLivePusher p = pusher;
        try {
            // Order of setup: init with the config, screen orientation 0, preview with a null
            // view, async push to pushUrl, then capture volume, aspect-fill preview mode and
            // denoise.
            pusher.init(appContext, pushConfig);
            pusher.setScreenOrientation(0);
            p.startPreview(null);
            p.startPushAysnc(pushUrl);
            p.setCaptureVolume(captureVolume);
            p.setPreviewMode(AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FILL);
            p.setAudioDenoise(enableDenoise);
            if (p != null) {
                // Only a connect failure and a send timeout react. Both release the pusher and
                // choose the toast by whether the platform is ZHIBOJI. The other network events do
                // nothing, and the URL-overdue callback returns null, supplying no new URL.
                p.setLivePushNetworkListener(new AlivcLivePushNetworkListener() {
                    /**
                     * 网络连接失败回调
                     */
                    public void onConnectFail(AlivcLivePusher pusher) {
                        // Teardown and the toast run on the activity's UI thread rather than on
                        // the SDK callback's thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                releasePusher();
                                if (platform.getPlatomType() == PushPlatformEnum.ZHIBOJI) {
                                    ToastUtils.showLongToast(appContext, "连接失败,请检查设备与直播机是否在同一网络下");
                                } else {
                                    ToastUtils.showLongToast(appContext, "连接失败,请检查推流地址是否正确");
                                }
                            }
                        });
                    }

                    /*
                     * 网络发送数据超时回调
                     */
                    public void onSendDataTimeout(AlivcLivePusher pusher) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                releasePusher();
                                if (platform.getPlatomType() == PushPlatformEnum.ZHIBOJI) {
                                    ToastUtils.showLongToast(appContext, "连接超时,请检查设备与直播机是否在同一网络下");
                                } else {
                                    ToastUtils.showLongToast(appContext, "连接超时,请检查推流地址是否正确");
                                }
                            }
                        });
                    }

                    @Override
                    public void onPacketsLost(AlivcLivePusher pusher) {
                    }
                    @Override
                    public void onConnectionLost(AlivcLivePusher pusher) {
                    }
                    @Override
                    public void onNetworkPoor(AlivcLivePusher pusher) {
                    }
                    @Override
                    public void onNetworkRecovery(AlivcLivePusher pusher) {
                    }
                    @Override
                    public void onSendMessage(AlivcLivePusher pusher) {
                    }
                    @Override
                    public void onReconnectStart(AlivcLivePusher pusher) {
                    }
                    @Override
                    public void onReconnectFail(AlivcLivePusher pusher) {
                    }
                    @Override
                    public void onReconnectSucceed(AlivcLivePusher pusher) {
                    }
                    @Override
                    public String onPushURLAuthenticationOverdue(AlivcLivePusher pusher) {
                        return null;
                    }
                });
            }
            // SDK and system errors are handled the same way, a release and a fixed toast, but
            // only when the error carries a message.
            p.setLivePushErrorListener(new AlivcLivePushErrorListener() {
                @Override
                public void onSDKError(AlivcLivePusher pusher, AlivcLivePushError error) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (error.getMsg() != null) {
                                releasePusher();
                                ToastUtils.showLongToast(appContext, "推流失败，请检查推流地址是否正确");
                                LogUtil2.b("AliPushManager" + "onSDKError:" + error.getMsg());
                            }
                        }
                    });
                }

                @Override
                public void onSystemError(AlivcLivePusher pusher, AlivcLivePushError error) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (error.getMsg() != null) {
                                releasePusher();
                                ToastUtils.showLongToast(appContext, "推流失败，请检查推流地址是否正确");
                                LogUtil2.b("AliPushManager" + "onSystemError:" + error.getMsg());
                            }
                        }
                    });
                }
            });
            // Reached only when no setup call threw, so the stream is marked active and the
            // platform remembered.
            pushState = 1;
            platform.getPlatomType().getIndex();
            this.platform = platform;
            // Reports the push URL together with the open id from KuaiUserInfoCallback, which is
            // the empty string until that callback sets it.
            statusListener.onPushStarted(pushUrl, openId);
        } catch (Exception e) {
            // On any setup exception, the pusher is released and a toast chosen by platform type
            // is shown.
            e.printStackTrace();

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    releasePusher();
                    if (platform.getPlatomType() == PushPlatformEnum.ZHIBOJI) {
                        ToastUtils.showLongToast(appContext, "推流失败，请检查设备和直播机是否在同一网络");
                    } else {
                        ToastUtils.showLongToast(appContext, "推流失败，请检查推流地址是否正确");
                    }
                }
            });
        }
    }

    /**
     * 停止推送
     *
     * @param openId         授权通过获得 open_id 字段
     * @param liveStreamName 推流中 liveStreamName 字段
     */
    public void stopPush(String openId, final String liveStreamName) {
        // An empty openId skips the request entirely, so the pusher is not released on that path.
        if (!openId.equals("")) {
            String url = ApiUrls.BASE_URL + "/v1/" + "stopPush";
            com.lzy.okgo.request.GetRequest request = (com.lzy.okgo.request.GetRequest) new com.lzy.okgo.request.GetRequest(url).params("open_id", openId);
            ((com.lzy.okgo.request.GetRequest) request).params("liveStreamName", liveStreamName);
            ((com.lzy.okgo.request.GetRequest) request).execute(new com.lzy.okgo.callback.StringCallback() {
                @Override
                public void onError(com.lzy.okgo.model.Response<String> response) { //执行异常
                    super.onError(response);
                    if (response.message() != null) {
                        statusListener.showWarning(response.message());
                    }
                    LogUtil2.b("stopKuaiPush:" + response.getException().toString());
                }

                public void onSuccess(com.lzy.okgo.model.Response<String> response) {//执行成功
                    String result = response.body();
                    if (result != null) {
                        LogUtil2.b(result);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(result);
                            // error_code is read as a string and compared with "0". On success,
                            // onDismissRequested fires before releasePusher, which then reports
                            // onPushStopped.
                            if (jsonObject.getString("error_code").equals("0")) {
                                statusListener.onDismissRequested();
                                releasePusher();
                            } else {
                                // getString throws when msg is absent, which leads to the catch
                                // below and its parse-failure warning.
                                String msg = jsonObject.getString("msg");
                                if(msg!=null){
                                    statusListener.showWarning(msg);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                            statusListener.showWarning("数据解析失败");
                        }
                    }
                }
            });
        }
    }

    public void releasePusher() {
        // A null pusher makes this a no-op, so repeated calls report onPushStopped only once.
        if (pusher != null) {

            // Each teardown step has its own try, so one that throws does not stop the later
            // steps. Stopping the push and the preview is skipped when the pusher reports the
            // ERROR state.
            try {
                if (pusher.getCurrentStatus() != AlivcLivePushStats.ERROR) {
                    pusher.stopPush();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }try {
                if(pusher.getCurrentStatus() != AlivcLivePushStats.ERROR){
                    pusher.stopPreview();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                pusher.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                pusher.setLivePushInfoListener(null);
            }catch (Exception e) {
                e.printStackTrace();
            }
            // Fields are reset after the SDK calls, so the manager reads as idle even if those
            // calls threw.
            pushState = 0;
            if (pusher != null) {
                pusher = null;
            }
            platform=null;
            // Fires last, after pusher and platform are cleared, so listeners see the stopped
            // state.
            statusListener.onPushStopped();
        }
    }

}
