/*
 * Handles a failed connection: it hides the activity's status helper and shows a long toast asking
 * the user to check that the live side has opened its connection.
 */
package app.live.console;

import app.util2.ToastUtils;

public class ConnectFailedRunnable implements Runnable {

    public final ConsoleStateHolder owner;

    public ConnectFailedRunnable(ConsoleStateHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.statusHelper.dismiss();
        ToastUtils.showLongToast(owner.activity,
                "连接失败，请检查直播端是否已开启连接");
    }
}
