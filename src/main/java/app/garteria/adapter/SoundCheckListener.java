/*
 * Adds a sound to the sound library activity's selected list, or removes it, when its check box
 * row is tapped, keeping the check box, the bean flag and the list in step. The activity is
 * reached by casting the adapter's listener to SoundLibHolder. A click does nothing when there is
 * no listener. Nothing is added when the activity's list is null.
 */
package app.garteria.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.camera.ui.SoundLibHolder;
import app.util2.ToastUtils;

import java.util.List;

import net.garrinix.cuthome.modul.lvmu.SoundLibActivity;
import net.garrinix.cuthome.modul.lvmu.bean.SoundBean;

public class SoundCheckListener implements View.OnClickListener {

  public final SoundSelectAdapter adapter;

  public final BaseViewHolder holder;

  public final SoundBean sound;

  public final CheckBox checkBox;

  public SoundCheckListener(SoundSelectAdapter adapter, SoundBean sound,
                            BaseViewHolder holder, CheckBox checkBox) {
    super();
    this.adapter = adapter;
    this.sound = sound;
    this.holder = holder;
    this.checkBox = checkBox;
  }

  @Override
  public void onClick(View v) {

    // The current state is taken from the bean rather than the check box, so the add or remove
    // decision follows the data.
    boolean checked = sound.getIsChecked();

    SoundSelectAdapter.OnSoundActionListener listener = adapter.listener;

    if (listener != null) {
      SoundLibHolder soundLib = (SoundLibHolder) listener;
      if (!checked) {
        List<SoundBean> selected = soundLib.activity.libraryItems;
        if (selected != null) {
          // at most 9 sounds can be selected
          if (selected.size() < 9) {
            checkBox.setChecked(true);
            sound.setIsChecked(true);
            soundLib.activity.libraryItems.add(sound);
            SoundLibActivity activity = soundLib.activity;
            // Only the newly appended item is reported to the library adapter, at index size - 1.
            activity.libraryAdapter.notifyItemInserted(activity.libraryItems.size() - 1);
          } else {
            ToastUtils.showShortToast(soundLib.activity, "\u6700\u591a\u53ef\u90099\u4e2a\u97f3\u6548");
          }
        }
      } else {
        checkBox.setChecked(false);
        sound.setIsChecked(false);
        soundLib.activity.libraryItems.remove(sound);
        // Removal matches by equals and then refreshes the whole library list, because the removed
        // index is not looked up here.
        soundLib.activity.libraryAdapter.notifyDataSetChanged();
      }
    }

  }

}
