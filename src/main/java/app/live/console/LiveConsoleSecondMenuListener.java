/*
 * Maps a click on one of four positions of the second round menu to a key code sent through the
 * live console service, then logs the clicked index.
 */
package app.live.console;

import com.dlong.rep.dlroundmenuview.Interface.OnMenuClickListener;

import app.util2.LogUtil2;
import net.garrinix.cuthome.modul.lvmu.liveconsole.LiveConsoleService;

public class LiveConsoleSecondMenuListener implements OnMenuClickListener {

    public final LiveConsoleService service;

    public LiveConsoleSecondMenuListener(LiveConsoleService service) {
        this.service = service;
    }

    @Override
    public void OnMenuClick(int which) {
        // Positions 0 to 3 send 32, 35, 33 and 34 in that order; any other index sends nothing but
        // is still logged.
        if (which == 0) {
            service.sendKeyCode(32);
        } else if (which == 1) {
            service.sendKeyCode(35);
        }
        else if (which == 2) {
            service.sendKeyCode(33);
        }
        else if (which == 3) {
            service.sendKeyCode(34);
        }
        LogUtil2.log("点击了 " + which);
    }
}
