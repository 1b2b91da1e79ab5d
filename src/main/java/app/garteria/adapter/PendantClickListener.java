/*
 * Passes a tap on a pendant tile's delete icon to the adapter's PendantListener as onPendantClick,
 * with the pendant and its bind-time position. It does nothing when the adapter has no listener.
 */
package app.garteria.adapter;

import android.view.View;

import net.garrinix.cuthome.modul.lvmu.bean.PendantBean;

public class PendantClickListener implements View.OnClickListener {

  public final PendantAdapter adapter;
  public final PendantBean pendant;
  public final int position;

  public PendantClickListener(PendantAdapter adapter, PendantBean pb, int position) {
    super();
    this.adapter = adapter;
    this.pendant = pb;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    PendantAdapter.PendantListener listener = adapter.listener;
    if (listener != null) listener.onPendantClick(pendant, position);
  }

}
