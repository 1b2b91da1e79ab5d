/*
 * Handles a tap on a pendant tile. For most types it toggles the pendant's selected flag, then
 * notifies the PendantListener and redraws the whole list.
 */
package app.garteria.adapter;

import android.view.View;

import java.util.List;

import net.garrinix.cuthome.modul.lvmu.bean.PendantBean;

public class PendantItemClickListener implements View.OnClickListener {

  public final PendantAdapter adapter;
  public final int type;
  public final PendantBean pendant;
  public final int position;

  public PendantItemClickListener(PendantAdapter adapter, int type, PendantBean pb, int position) {
    super();
    this.adapter = adapter;
    this.type = type;
    this.pendant = pb;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    PendantAdapter.PendantListener listener = adapter.listener;

    if (listener != null) {
      // Types 100 and 2 never change their selection state and only report the tap. When a type 3
      // or 98 item is selected, every item is cleared first, so it becomes the only selected one.
      // Other types can be selected alongside each other.
      if (type != 100 && type != 2) {
        if (pendant.isSelected()) {
          pendant.setSelected(false);
        } else {
          if (type == 3 || type == 98) {
            for (PendantBean p : (List<PendantBean>) adapter.getData()) {
              p.setSelected(false);
            }
          }
          pendant.setSelected(true);
        }
      }
      listener.onPendantSelect(pendant, position);
      adapter.notifyDataSetChanged();
    }
  }

}
