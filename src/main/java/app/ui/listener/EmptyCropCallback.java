package app.ui.listener;

import app.download.crop.callback.CropResultCallback;
import net.garrinix.cuthome.ui.activity.CropActivity;

/**
 * Crop result callback that takes no action on success or error.
 */
public class EmptyCropCallback implements CropResultCallback {
    public EmptyCropCallback(CropActivity activity) {
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
