/*
 * Load-more listener that asks HomeFragment for the next page by calling loadLives(true), which
 * advances pageIndex and appends the results.
 */
package app.ui.home;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class LoadMoreListener implements OnLoadMoreListener {


    public final HomeFragment homeFragment;

    public LoadMoreListener(final HomeFragment homeFragment){
        this.homeFragment = homeFragment;
    }


    @Override
    public void onLoadMore() {
        this.homeFragment.loadLives(true);
    }
}
