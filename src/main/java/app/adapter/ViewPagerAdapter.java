/*
 * Pages through a list of views built elsewhere. instantiateItem adds the view at that position to
 * the container and returns the view itself as the page key. That is why isViewFromObject compares
 * by identity and destroyItem removes the key as a view. A null list counts as zero pages.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    public List<View> views;

    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views != null ? views.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view must not already have a parent, because ViewGroup.addView throws
        // IllegalStateException for a view that is still attached elsewhere.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes every page get destroyed and instantiated again on
        // notifyDataSetChanged, so edits to the views list take effect.
        return POSITION_NONE;
    }
}
