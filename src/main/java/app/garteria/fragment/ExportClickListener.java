/*
 * Opens a photo picker from the material fragment on click. It uses selection mode 1 when
 * host.isPhoto is set and mode 2 otherwise, with compress quality 100 and request code 1 in both
 * cases.
 */
package app.garteria.fragment;

import android.view.View;

import app.promo.picker.builder.PhotoPicker;
import app.promo.picker.setting.PhotoPickerSettings;
import app.util.AppUtils;
import app.util2.ImageLoader;

public class ExportClickListener implements View.OnClickListener {

    public final MaterialFragment host;

    public ExportClickListener(MaterialFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        PhotoPicker picker;
        if (host.isPhoto) {
            picker = AppUtils.createFragmentPicker(host, true, ImageLoader.getInstance());
            // PhotoPickerSettings fields are static. They are set between creating the picker and
            // start, and the values stay for later pickers until they are set again.
            PhotoPickerSettings.fileProviderAuthority = "net.garrinix.cuthome.fileprovider";
            PhotoPickerSettings.sourceType = 0;
            PhotoPickerSettings.selectionMode = 1;
            PhotoPickerSettings.compressQuality = 100;//图片压缩质量
            picker.start(1);
        } else {
            picker = AppUtils.createFragmentPicker(host, true, ImageLoader.getInstance());
            PhotoPickerSettings.fileProviderAuthority = "net.garrinix.cuthome.fileprovider";
            PhotoPickerSettings.sourceType = 0;
            picker.prepare();
            PhotoPickerSettings.compressQuality = 100;//图片压缩质量
            PhotoPickerSettings.selectionMode = 2;
            picker.start(1);
        }
    }
}
