/*
 * Lets the user set a description text for a sound. A tap opens an input dialog in the sound
 * library activity and wires its OK button to a SoundDescEditListener, which receives the input
 * field, the row position, the sound and the dialog. The activity is reached by casting the
 * adapter's listener to SoundLibHolder, so the listener must be that type. With no listener, the
 * click does nothing.
 */
package app.garteria.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.camera.ui.SoundDescEditListener;
import app.camera.ui.SoundLibHolder;
import app.util.AppUtils;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.modul.lvmu.SoundLibActivity;
import net.garrinix.cuthome.modul.lvmu.bean.SoundBean;

public class DescriptionEditListener implements View.OnClickListener {

  public final SoundSelectAdapter adapter;
  public final SoundBean sound;

  public DescriptionEditListener(SoundSelectAdapter adapter, SoundBean sound,
                                 BaseViewHolder holder) {
    super();
    this.adapter = adapter;
    this.sound = sound;
    this.holder = holder;
  }

  /**
   * Kept so the row's current adapter position can be looked up at click time rather than fixed at
   * bind time.
   */
  public final BaseViewHolder holder;

  @Override
  public void onClick(View v) {

    SoundSelectAdapter.OnSoundActionListener listener = adapter.listener;

    if (listener != null) {
      // Read at click time, so the value follows the row if items were inserted or removed after
      // binding. It is RecyclerView.NO_POSITION (-1) while the row is being removed.
      int position = holder.getAdapterPosition();
      SoundLibActivity activity = ((SoundLibHolder) listener).activity;
      AlertDialog dialog = AppUtils.showInputDialog(activity);
      EditText input = (EditText) dialog.findViewById(R.id.et_name);
      ((TextView) dialog.findViewById(R.id.tv_title)).setText("\u8bbe\u7f6e\u63cf\u8ff0\u6587\u672c");
      input.setHint("\u8f93\u5165\u63cf\u8ff0\u6587\u672c\uff0c\u5982\u97f3\u6548\u540d");
      input.setHintTextColor(activity.getResources().getColor(2131034334));
      ((TextView) dialog.findViewById(R.id.tv_ok))
              .setOnClickListener(new SoundDescEditListener(activity, input, position, sound, dialog));
    }
  }

}
