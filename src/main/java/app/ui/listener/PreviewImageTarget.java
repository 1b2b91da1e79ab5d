/*
 * Glide target that receives a loaded bitmap, logs its size, shows it in the activity's preview
 * view and keeps it in the activity's cachedBitmap.
 */
package app.ui.listener;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import app.util2.LogUtil2;

public class PreviewImageTarget extends SimpleTarget<Bitmap> {
    public final EditPanelController owner;

    public PreviewImageTarget(EditPanelController editPanelController) {
        this.owner = editPanelController;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap o, @Nullable Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) o;
        LogUtil2.logInfo("aa==" + " w：" + bitmap.getWidth() + "，h：" + bitmap.getHeight());

        owner.activity.previewView.setImageBitmap(bitmap);

        // The same bitmap object is shown and cached, so the cache holds exactly what the preview
        // displays.
        owner.activity.cachedBitmap = bitmap;
    }
}
