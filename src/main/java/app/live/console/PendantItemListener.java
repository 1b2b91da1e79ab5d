/*
 * Routes a chosen pendant to the PendantPanel behind the controller's listener, by the pendant's
 * type. A type 100 item, a null listener or a closed control connection ends the call with no
 * change. Types 99 and 1 toggle in the panel's multi-selection, type 2 is sent at once, and types
 * 3 and 98 share one single-selection slot.
 */
package app.live.console;

import app.garteria.adapter.PendantAdapter;
import live.socket.ControlConnection;
import net.garrinix.cuthome.modul.lvmu.bean.PendantBean;

public class PendantItemListener implements PendantAdapter.PendantListener {
    public final PendantListController controller;

    public PendantItemListener(PendantListController controller) {
        this.controller = controller;
    }

    @Override
    public void onPendantSelect(PendantBean pendant, int position) {
        if (pendant.getType() == 100) {
            return;
        }
        if (controller.listener == null) {
            return;
        }
        // The cast holds only if the controller's listener is a PendantPanel.PendantListenerImpl,
        // whose inner instance carries the panel that created it.
        PendantPanel panel = ((PendantPanel.PendantListenerImpl) controller.listener).panel;
        // 未连接时不作处理
        if (!ControlConnection.getInstance(panel.context).connected) {
            return;
        }
        switch (pendant.getType()) {
            case 99 ->
                panel.togglePendant(pendant);
            case 1 ->
                    panel.togglePendant(pendant);
            case 2 ->
                    panel.sendPendant(pendant);
            // Choosing the current single choice again clears it; any other choice deselects the
            // previous one and takes its place. The pendant is sent in either case.
            case 3, 98 -> {
                // 再次选中当前的单选贴纸时取消选中
                if (panel.selectedPendant != null && panel.selectedPendant.equals(pendant)) {
                    pendant.setSelected(false);
                    panel.selectedPendant = null;
                }else{
                    if (panel.selectedPendant != null) {
                        panel.selectedPendant.setSelected(false);
                    }
                    panel.selectedPendant = pendant;
                    pendant.setSelected(true);
                }
                panel.sendPendant(pendant);
            }
        }
    }

    @Override
    public void onPendantClick(PendantBean data, int position) {

    }
}
