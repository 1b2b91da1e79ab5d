/*
 * Supplies a load-more footer for the adapter library: getRootView inflates the search_favorite
 * layout, and each state getter returns one child by id. The mapping is danmaku for complete,
 * checkbox for end, delete for failure and image for loading. The base class switches among these
 * four views as the load state changes.
 */
package app.video.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;

import net.garrinix.cuthome.R;

public class SaveVideoItemProvider extends BaseLoadMoreView {
    @Override
    public View getLoadComplete(BaseViewHolder helper) {
        return helper.findView(R.id.danmaku);
    }
    @Override
    public View getLoadEndView(BaseViewHolder helper) {
        return helper.findView(R.id.checkbox);
    }
    @Override
    public View getLoadFailView(BaseViewHolder helper) {
        return helper.findView(R.id.delete);
    }
    @Override
    public View getLoadingView(BaseViewHolder helper) {
        return helper.findView(R.id.image);
    }

    @Override
    public View getRootView(ViewGroup parent) {
        // Inflated with attachToRoot false, because the adapter adds the root view itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.search_favorite,parent,false);
    }
}
