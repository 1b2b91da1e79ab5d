/*
 * Handles a tap on a material thumbnail by opening the photo picker from the hosting
 * MaterialFragment. It first writes the tapped position into the fragment's selectedIndex, before
 * the picker starts. Photo fragments pick with mediaType 1. Other fragments also include video and
 * use mediaType 2. Nothing happens when the adapter has no listener; any listener that is not a
 * MaterialAdapterCallback fails the cast.
 */
package app.garteria.adapter;

import android.view.View;

import app.garteria.fragment.MaterialAdapterCallback;
import app.garteria.fragment.MaterialFragment;
import app.promo.picker.builder.PhotoPicker;
import app.promo.picker.setting.PhotoPickerSettings;
import app.util.AppUtils;
import app.util2.ImageLoader;

import net.garrinix.cuthome.modul.lvmu.bean.MaterialBean;

public class MaterialPlayListener implements View.OnClickListener {

  public final MaterialAdapter2 adapter;
  public final MaterialBean material;
  public final int position;

  public MaterialPlayListener(MaterialAdapter2 adapter, MaterialBean mb,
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
      int position = this.position;
      MaterialFragment fragment = ((MaterialAdapterCallback) listener).host;
      fragment.selectedIndex = position;
      if (fragment.isPhoto) {
        PhotoPicker picker = AppUtils.createPhotoPicker(fragment, true, ImageLoader.getInstance());
        // These are static fields on PhotoPickerSettings, set just before start, so each launch
        // overwrites whatever an earlier launch left behind.
        PhotoPickerSettings.fileProviderAuthority = "net.garrinix.cuthome.fileprovider";
        PhotoPickerSettings.selectedCount = 0;
        PhotoPickerSettings.mediaType = 1;
        // Both branches use request code 2, so the fragment gets the result under the same code
        // whichever media type was chosen.
        picker.start(2);
      } else {
        PhotoPicker picker = AppUtils.createPhotoPicker(fragment, true, ImageLoader.getInstance());
        PhotoPickerSettings.fileProviderAuthority = "net.garrinix.cuthome.fileprovider";
        PhotoPickerSettings.selectedCount = 0;
        picker.includeVideo();
        PhotoPickerSettings.mediaType = 2;
        picker.start(2);
      }
    }
  }

}
