/*
 * Toggles the live list's type delegate between layout mode 0 and 1 and swaps the toggle icon to
 * match. The list is then redrawn so that every row is rebuilt in the new mode.
 */
package app.ui.home;

import android.view.View;
import android.widget.ImageView;

import net.garrinix.cuthome.R;

import app.adapter.LiveListAdapter;

public class FilterToggleClickListener implements View.OnClickListener {
    public final HomeFragment3 fragment;
    public final ImageView imageView;
    public FilterToggleClickListener(HomeFragment3 fragment, ImageView imageView) {
        this.fragment = fragment;
        this.imageView = imageView;
    }

    // Switches the list between its two layout modes
    @Override
    public void onClick(View v) {
        LiveListAdapter.LiveTypeDelegate typeDelegate = fragment.liveAdapter.typeDelegate;
        if (typeDelegate.layoutMode == 0) {
            typeDelegate.layoutMode = 1;
            imageView.setImageResource(R.mipmap.icon_list_menu);
        } else {
            typeDelegate.layoutMode = 0;
            imageView.setImageResource(R.mipmap.icon_list_double);
        }
        // Without a full refresh, rows already bound would keep the old layout until they are
        // recycled.
        fragment.liveAdapter.notifyDataSetChanged();
    }
}
