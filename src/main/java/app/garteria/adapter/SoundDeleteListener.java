/*
 * Asks for confirmation before removing a sound. A tap opens a confirm dialog in the sound library
 * activity. It then gives the confirm button a listener from app.camera.ui that receives the
 * activity, the row position, the sound and the dialog.
 */
package app.garteria.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.camera.ui.SoundLibHolder;
import app.util.AppUtils;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.modul.lvmu.SoundLibActivity;
import net.garrinix.cuthome.modul.lvmu.bean.SoundBean;

public class SoundDeleteListener implements View.OnClickListener {

  public final SoundSelectAdapter adapter;
  public final SoundBean sound;
  public final BaseViewHolder holder;

  public SoundDeleteListener(SoundSelectAdapter adapter, SoundBean sound,
                             BaseViewHolder holder) {
    super();
    this.adapter = adapter;
    this.sound = sound;
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    SoundSelectAdapter.OnSoundActionListener listener = adapter.listener;
    if (listener != null) {
      // Read from the holder at click time, so it reflects moves since binding; it is -1
      // (NO_POSITION) while the row is being removed.
      int position = holder.getAdapterPosition();
      SoundLibActivity activity = ((SoundLibHolder) listener).activity;
      AlertDialog dialog = AppUtils.showConfirmDialog(activity);
      TextView message = (TextView) dialog.findViewById(R.id.tv_tips);
      TextView confirm = (TextView) dialog.findViewById(R.id.tv_ok);
      message.setText("\u786e\u8ba4\u79fb\u9664\u8be5\u97f3\u6548\u5417\uff1f");
      // The fully qualified name is required because this class has the same simple name as the
      // listener it creates.
      confirm.setOnClickListener(new app.camera.ui.SoundDeleteListener(activity, position, sound, dialog));
    }
  }

}
