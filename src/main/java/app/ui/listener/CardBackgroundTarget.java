/*
 * Glide target that wraps a loaded bitmap in a BitmapDrawable and sets it as the background of the
 * given RelativeLayout.
 */
package app.ui.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import net.garrinix.cuthome.ui.activity.MyCardActivity;

public class CardBackgroundTarget extends SimpleTarget<Bitmap> {
    public final RelativeLayout layout;

    public CardBackgroundTarget(MyCardActivity act, RelativeLayout lay) {
        super();
        layout = lay;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) resource;
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        // This replaces whatever background the layout had before, including any drawable that was
        // set while the image loaded.
        layout.setBackground(drawable);
    }
}
