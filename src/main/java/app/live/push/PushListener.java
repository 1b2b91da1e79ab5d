/*
 * Status callbacks for live pushing: preparation, start and stop, user messages, Kuaishou
 * push-address results and account-name updates. PushListenerImpl implements them for the config
 * dialog.
 */
package app.live.push;

/**
 * 推流监听接口
 *
 * 推流相关的状态回调
 */
public interface PushListener {
    void onPushPrepared();

    void onPushStarted(String pushUrl,String id);

    void onSetupRequired();

    void onRetryRequested();

    void onPauseRequested();

    void onResumeRequested();

    void onDismissRequested();

    void onPushStopped();

    void showWarning(String message);

    void showInfo(String message);

    void showError(String message);

    void onKuaishouUrlReady(String pushUrl, String streamName);

    void onPushFailed(String message);

    void onUserNameChanged(String userName);
}
