package app.ui.home;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Item click handler for the second home screen. It keeps no reference, and item clicks do
 * nothing.
 */
public class HostItemClickListener implements b.a.a.a.a.g.b_2 {

    public HostItemClickListener(HomeFragment2 host) {
    }

    @Override
    public void a(@NonNull b.a.a.a.a.d_2 adapter, @NonNull View view, int position) {
    }

}
