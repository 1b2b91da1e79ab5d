/*
 * Pages VideoFragment instances for a ViewPager, creating a new fragment on each instantiateItem
 * call. Each fragment receives its position and a title taken from titles as the path argument.
 * Adds and removals are queued on one FragmentTransaction, begun lazily by whichever of
 * instantiateItem or destroyItem runs first. The pager commits the transaction through
 * finishUpdate after each batch. setPrimaryItem moves the menu visibility and user-visible hint to
 * the current page. titles must be set before the pager asks for getCount.
 */
package app.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import app.ui.home.VideoFragment;

public class FragmentPagerAdapter2 extends PagerAdapter {
    public FragmentManager fragmentManager;
    /**
     * Pending transaction shared by instantiateItem and destroyItem; null between batches.
     */
    public FragmentTransaction transaction;

    public Fragment currentFragment = null;

    public List<String> titles;

    public FragmentPagerAdapter2(FragmentManager fragmentManager) {
        super();
        this.fragmentManager = fragmentManager;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        String title = null;
        if (this.titles != null && !titles.isEmpty()) {
            // Positions past the end wrap around: with three titles, position 4 uses
            // titles.get(1). A null or empty titles list leaves the path argument null.
            if (position >= titles.size()) {
                title = titles.get(position % titles.size());
            } else {
                title = titles.get(position);
            }
        }
        Fragment fragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("section_number", position);
        bundle.putString("path", title);
        fragment.setArguments(bundle);
        // The tag joins container id and position with no separator, e.g. id 12 and position 3
        // give android:switcher:123.
        transaction.add(container.getId(), fragment,
                "android:switcher:" + container.getId() + position);
        // The fragment starts hidden; setPrimaryItem turns the hint on once this page becomes
        // current.
        fragment.setUserVisibleHint(false);
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return ((Fragment) o).getView() == view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        transaction.detach((Fragment) object);
        transaction.remove((Fragment)object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            // Commits synchronously and tolerates state that has already been saved. The field is
            // cleared because a committed transaction cannot be committed again, so the next batch
            // begins a new one.
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != currentFragment) {
            if (currentFragment != null) {
                currentFragment.setMenuVisibility(false);
                currentFragment.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            currentFragment = fragment;
        }
    }

}
