/*
 * Opens the material link dialog for the tapped material in the hosting fragment's child fragment
 * manager, passing the material through the dialog's arguments.
 */
package app.garteria.adapter;

import android.os.Bundle;
import android.view.View;

import app.garteria.fragment.MaterialAdapterCallback;
import app.garteria.panel.MaterialLinkDialog;
import net.garrinix.cuthome.modul.lvmu.bean.MaterialBean;

public class RelationClickListener implements View.OnClickListener {

  public final MaterialAdapter2 adapter;
  public final MaterialBean material;
  public final int position;

  public RelationClickListener(MaterialAdapter2 adapter, MaterialBean mb,
                               int position) {
    super();
    this.adapter = adapter;
    this.material = mb;
    this.position = position;
  }

  @Override
  public void onClick(View v) {

    MaterialAdapter2.MaterialClickListener listener = adapter.listener;
    if (listener != null) {
      // The listener must be a MaterialAdapterCallback, whose host fragment owns the dialog; any
      // other implementation fails the cast.
      MaterialAdapterCallback callback = (MaterialAdapterCallback) listener;
      MaterialLinkDialog dialog = new MaterialLinkDialog();
      Bundle args = new Bundle();
      // Kept in the arguments, so a dialog that the system recreates has it too.
      args.putSerializable("material", material);
      dialog.setArguments(args);
      // The child fragment manager ties the dialog to the host fragment's lifecycle, and the tag
      // lets it be found later by name.
      dialog.show(callback.host.getChildFragmentManager(), "MaterialRelationMenu");
    }

  }

}
