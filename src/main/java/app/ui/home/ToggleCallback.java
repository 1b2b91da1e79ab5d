/*
 * Forwards each load-more request from the list adapter to the owning HomeFragment3 by calling
 * loadLives(true).
 */
package app.ui.home;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class ToggleCallback implements OnLoadMoreListener {

    public final HomeFragment3 owner;

    public ToggleCallback(HomeFragment3 owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore() {
        owner.loadLives(true);
    }
}
