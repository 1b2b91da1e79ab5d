package app.ui.home;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Item click handler for the QR code screen. It ignores the fragment passed in, and item clicks do
 * nothing.
 */
public class FilterItemClickListener implements b.a.a.a.a.g.b_2 {

    public FilterItemClickListener(QrCodeFragment qrCodeFragment) {

    }

    @Override
    public void a(@NonNull b.a.a.a.a.d_2 adapter, @NonNull View view, int position) {
    }

}
