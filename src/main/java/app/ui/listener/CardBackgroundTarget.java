package app.ui.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.garrinix.cuthome.ui.activity.MyCardActivity;

public class CardBackgroundTarget extends b.e.a.p.i.h_2 {
    public final RelativeLayout layout;

    public CardBackgroundTarget(MyCardActivity act, RelativeLayout lay) {
        super();
        layout = lay;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable b.e.a.p.j.d_2 transition) {
        // The resource must be a Bitmap, and any other type throws ClassCastException here.
        Bitmap bitmap = (Bitmap) resource;
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        // The bitmap replaces the layout's whole background.
        layout.setBackground(drawable);
    }
}
