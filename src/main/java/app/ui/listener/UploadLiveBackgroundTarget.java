package app.ui.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.garrinix.cuthome.ui.activity.UploadLiveActivity;

/**
 * Sets the loaded image as the layout background. The resource is cast to Bitmap, so any other
 * type throws. The transition is ignored.
 */
public class UploadLiveBackgroundTarget extends b.e.a.p.i.h_2 {
    public final RelativeLayout layout;

    public UploadLiveBackgroundTarget(UploadLiveActivity uploadLiveActivity, RelativeLayout relativeLayout) {
        this.layout = relativeLayout;
    }

    @Override
    public void onResourceReady(@NonNull Object obj, @Nullable b.e.a.p.j.d_2 transition) {
        BitmapDrawable bitmapDrawable = new BitmapDrawable((Bitmap) obj);
        this.layout.setBackground(bitmapDrawable);
    }
}
