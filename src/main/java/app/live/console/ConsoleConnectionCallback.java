/*
 * Turns the server's connect and disconnect callbacks into messages 1 and 2 on the activity's
 * handler, so the reaction runs on whatever thread that handler serves, not inside the callback.
 */
package app.live.console;

import net.garrinix.cuthome.modul.lvmu.liveconsole.LiveConsoleActivity;
import live.socket.LiveSocketServer;
import app.util2.LogUtil2;

public class ConsoleConnectionCallback implements LiveSocketServer.ServerCallback {

    public final LiveConsoleActivity activity;

    public ConsoleConnectionCallback(LiveConsoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnected() {
        LogUtil2.log("VVVV 控制器连接成功");
        activity.handler.sendEmptyMessage(1);
    }

    @Override
    public void onDisconnected() {
        LogUtil2.log("VVVV 控制器断开连接");
        activity.handler.sendEmptyMessage(2);
    }
}
