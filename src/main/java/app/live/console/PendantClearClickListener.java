/*
 * When the control connection is up, sends an 8-byte clear command to the connected address and
 * then clears all selection locally. That covers the panel's selected list and current pendant,
 * plus the selected flag of each pendant on every page, and each page's list is then refreshed.
 */
package app.live.console;

import android.view.View;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import live.socket.ControlConnection;
import net.garrinix.cuthome.modul.lvmu.bean.PendantBean;

public class PendantClearClickListener implements View.OnClickListener {

    public final PendantPanel owner;

    public PendantClearClickListener(PendantPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // When there is no connection, nothing happens and the local selection stays as it is.
        if (ControlConnection.getInstance(owner.context).connected) {
            // command 51 with pendant id 0, little endian
            try {
                // Two 4-byte ints fill the 8 bytes exactly.
                ByteBuffer buffer = ByteBuffer.allocate(8);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.putInt(51);
                buffer.putInt(0);
                com.easysocket.EasySocket.getInstance().upMessage(buffer.array(), ControlConnection.getInstance(owner.context).address);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Local state is cleared even if the send above threw, because the exception is only
            // printed.
            owner.selectedPendants.clear();
            owner.selectedPendant = null;
            for (View view : owner.pages) {
                // Pages without a tag have no controller and are skipped.
                if (view.getTag() != null) {
                    PendantListController controller = (PendantListController) view.getTag();
                    for (int i = 0; i < controller.pendants.size(); i++) {
                        PendantBean bean = controller.pendants.get(i);
                        bean.setSelected(false);
                    }
                    controller.adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
