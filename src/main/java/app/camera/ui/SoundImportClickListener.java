/*
 * Opens the photo picker from SoundLibActivity to import media: it sets the static
 * PhotoPickerSettings, configures the builder and starts it with request code 1.
 */
package app.camera.ui;

import android.view.View;

import app.promo.picker.builder.PhotoPicker;
import app.promo.picker.setting.PhotoPickerSettings;
import app.util2.ImageLoader;
import app.util.AppUtils;
import net.garrinix.cuthome.modul.lvmu.SoundLibActivity;

public class SoundImportClickListener implements View.OnClickListener {

    private final SoundLibActivity activity;

    public SoundImportClickListener(SoundLibActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PhotoPicker builder = AppUtils.createActivityPicker(activity, true, ImageLoader.getInstance());
        PhotoPickerSettings.fileProviderAuthority = "net.garrinix.cuthome.fileprovider";
        PhotoPickerSettings.pickMode = 0;
        // pickMode and the file provider authority are set before configure(), while maxCount
        // (100) and mediaType are set after it; these are static fields, so their values stay set
        // for later picker launches.
        builder.configure();
        PhotoPickerSettings.maxCount = 100;
        PhotoPickerSettings.mediaType = 2;
        builder.start(1);
    }
}
