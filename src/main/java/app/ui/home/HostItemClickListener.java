/*
 * An item click listener whose constructor discards the HomeFragment2 it receives. Its onItemClick
 * is empty, so taps on the list have no effect through it.
 */
package app.ui.home;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class HostItemClickListener implements OnItemClickListener {

    public HostItemClickListener(HomeFragment2 host) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
    }

}
