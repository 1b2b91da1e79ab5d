/*
 * Opens the photo picker for the avatar. It records 7 as the selected info index, then sets the
 * shared picker settings for a single image and starts the picker with request code 10.
 */
package app.ui.listener;

import android.view.View;

import app.promo.picker.builder.PhotoPicker;
import app.promo.picker.setting.PhotoPickerSettings;
import app.util.AppUtils;
import app.util2.ImageLoader;
import net.garrinix.cuthome.ui.activity.UserInfoActivity;

public class UserInfoAvatarClickListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    public UserInfoAvatarClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectedIndex = 7;
        PhotoPicker picker = AppUtils.createActivityPicker(activity, true, ImageLoader.getInstance());
        // These settings are static fields, so they must be set before start and stay in place for
        // any later picker.
        PhotoPickerSettings.fileProviderAuthority = "net.garrinix.cuthome.fileprovider";
        PhotoPickerSettings.pickerType = 0;
        PhotoPickerSettings.maxCount = 1;
        PhotoPickerSettings.orientation = 1;
        picker.start(10);
    }
}
