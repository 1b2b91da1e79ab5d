/*
 * Glide target that shows a loaded bitmap as the background of the given RelativeLayout, replacing
 * whatever background it had before.
 */
package app.ui.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import net.garrinix.cuthome.ui.activity.UploadQrCodeActivity;

public class BackgroundDrawableTarget extends SimpleTarget<Bitmap> {
    /**
     * Layout whose background is replaced each time Glide delivers a bitmap to this target.
     */
    public final RelativeLayout layout;

    public BackgroundDrawableTarget(UploadQrCodeActivity uploadQrCodeActivity, RelativeLayout relativeLayout) {
        this.layout = relativeLayout;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap obj, @Nullable Transition<? super Bitmap> transition) {
        // Glide hands over the decoded bitmap, and it is wrapped in a BitmapDrawable because
        // setBackground takes a Drawable.
        BitmapDrawable bitmapDrawable = new BitmapDrawable((Bitmap) obj);
        this.layout.setBackground(bitmapDrawable);
    }
}
