/*
 * Shows a confirmation dialog when a material's delete icon is tapped and leaves the actual
 * deletion to a DeleteMaterialListener set on the dialog's confirm button. The adapter's listener
 * is also the route to the hosting fragment: it is cast to MaterialAdapterCallback, whose host
 * supplies the activity that shows the dialog. When the adapter has no listener, the tap does
 * nothing.
 */
package app.garteria.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.garteria.fragment.DeleteMaterialListener;
import app.garteria.fragment.MaterialAdapterCallback;
import app.util.AppUtils;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.modul.lvmu.bean.MaterialBean;

public class DeleteClickListener implements View.OnClickListener {

  public final MaterialAdapter2 adapter;
  public final int position;
  public final MaterialBean material;

  public DeleteClickListener(MaterialAdapter2 adapter, MaterialBean mb,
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
      // The cast throws ClassCastException if the listener is any other MaterialClickListener
      // implementation.
      MaterialAdapterCallback callback = (MaterialAdapterCallback) listener;
      AlertDialog dialog = AppUtils.showConfirmDialog(callback.host.activity);
      // Tapping outside the dialog closes it without deleting anything.
      dialog.setCanceledOnTouchOutside(true);
      TextView message = (TextView) dialog.findViewById(R.id.tv_tips);
      TextView confirm = (TextView) dialog.findViewById(R.id.tv_ok);
      message.setText("\u786e\u5b9a\u8981\u6267\u884c\u5220\u9664\u64cd\u4f5c\u5417\uff1f");
      confirm.setOnClickListener(new DeleteMaterialListener(callback, material, dialog));
    }

  }

}
