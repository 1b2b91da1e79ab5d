/*
 * Opens PreviewImageActivity at the image index fixed when this listener was built. The index is
 * passed under keyOfPreviewPhotoIndex and the activity is started for a result with request code
 * 13, so SaveImageActivity receives the outcome through its activity-result callback.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import net.garrinix.cuthome.helper.easyphotos.ui.PreviewImageActivity;
import net.garrinix.cuthome.ui.activity.SaveImageActivity;

public class PreviewImageClickListener implements View.OnClickListener {

    public final SaveImageActivity activity;

    public final int position;

    public PreviewImageClickListener(SaveImageActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PreviewImageActivity.class);
        intent.putExtra("keyOfPreviewPhotoIndex", position);
        activity.startActivityForResult(intent, 13);
    }
}
