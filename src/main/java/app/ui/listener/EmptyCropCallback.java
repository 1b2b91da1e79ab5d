/*
 * A load callback that does nothing on success or on error; the activity passed to it is not kept.
 */
package app.ui.listener;

import app.download.crop.callback.LoadCallback;
import net.garrinix.cuthome.ui.activity.CropActivity;

public class EmptyCropCallback implements LoadCallback {
    public EmptyCropCallback(CropActivity activity) {
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
