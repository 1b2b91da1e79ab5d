/*
 * Starts a photo picker from the live upload screen that allows exactly one picture and no videos.
 */
package app.ui.listener;

import android.view.View;

import app.util.AppUtils;
import app.util2.ImageLoader;
import app.promo.picker.builder.PhotoPicker;
import app.promo.picker.setting.PhotoPickerSettings;
import net.garrinix.cuthome.ui.activity.UploadLiveActivity;

public class UploadLiveFilePickListener implements View.OnClickListener {
    public final UploadLiveActivity activity;

    public UploadLiveFilePickListener(UploadLiveActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        PhotoPicker picker = AppUtils.createActivityPicker(activity,
                true, ImageLoader.getInstance());
        // These settings are static fields shared by every picker, so they are set again here
        // before start, overriding values a previous picker left behind.
        PhotoPickerSettings.fileProviderAuthority = "net.garrinix.cuthome.fileprovider";
        PhotoPickerSettings.videoCount = 0;
        PhotoPickerSettings.pictureCount = 1;
        PhotoPickerSettings.maxCount = 1;
        picker.start(9);
    }
}
