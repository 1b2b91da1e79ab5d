/*
 * Handles a dropped connection: it hides the status helper, shows a toast saying the link is
 * closed and sets the activity's connect state to false, mirroring the connected runnable.
 */
package app.live.console;

import app.util2.ToastUtils;
import net.garrinix.cuthome.modul.lvmu.liveconsole.LiveConsoleActivity;

public class DisconnectedRunnable implements Runnable {

    public final ConsoleStateHolder owner;

    public DisconnectedRunnable(ConsoleStateHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.statusHelper.dismiss();
        ToastUtils.showLongToast(owner.activity, "已断开连接");
        LiveConsoleActivity.updateConnectState(owner.activity, false);
    }
}
