/*
 * Maps a click on one of four round-menu positions to a key code sent through the live console
 * service, then logs the clicked index.
 */
package app.live.console;

import com.dlong.rep.dlroundmenuview.Interface.OnMenuClickListener;

import app.util2.LogUtil2;
import net.garrinix.cuthome.modul.lvmu.liveconsole.LiveConsoleService;

public class LiveConsoleMenuListener implements OnMenuClickListener {

    public final LiveConsoleService service;

    public LiveConsoleMenuListener(LiveConsoleService service) {
        this.service = service;
    }

    @Override
    public void OnMenuClick(int which) {
        // Positions 0 to 3 send 28, 31, 29 and 30 in that order; any other index sends nothing but
        // is still logged.
        if (which == 0) {
            service.sendKeyCode(28);
        } else if (which == 1) {
            service.sendKeyCode(31);
        }
        else if (which == 2) {
            service.sendKeyCode(29);
        }
        else if (which == 3) {
            service.sendKeyCode(30);
        }
        LogUtil2.log("点击了 " + which);
    }
}
