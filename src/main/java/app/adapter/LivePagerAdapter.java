/*
 * Pages LiveFragment instances in a ViewPager, creating a new fragment for each page and removing
 * it when the page is destroyed. The adds and removes of one update pass share a single pending
 * FragmentTransaction, which is committed at once in finishUpdate. The adapter also tracks the
 * primary page, so that only that fragment has its menu and user-visible hint turned on. The beans
 * list must be assigned before the pager asks for a count.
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

import app.ui.home.LiveFragment;

import java.util.List;

import net.garrinix.cuthome.bean.LiveBean;

public class LivePagerAdapter extends PagerAdapter {

    public List<LiveBean> beans;
    public FragmentManager fragmentManager;
    /**
     * Pending transaction for the current update pass; it is null between passes.
     */
    public FragmentTransaction transaction;
    public Fragment currentFragment = null;

    public LivePagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Opened lazily, so the destroy and instantiate calls of one pass batch into the same
        // transaction.
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        transaction.detach((Fragment) object);
        transaction.remove((Fragment) object);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (transaction != null) {
            // Commits synchronously and allows state loss. The field is then cleared so the next
            // pass starts a new batch.
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        LiveBean liveBean = null;
        // Positions past the end wrap with modulo, so with 3 beans position 4 gets bean 1; a null
        // or empty list leaves the bean null.
        if (beans != null && !beans.isEmpty()) {
            if (position >= beans.size()) {
                liveBean = beans.get(position % beans.size());
            } else {
                liveBean = beans.get(position);
            }
        }
        Fragment fragment = new LiveFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("section_number", position);
        bundle.putSerializable("liveBean", liveBean);
        fragment.setArguments(bundle);

        // The new fragment is added to the pager container under a tag built from the container id
        // and the position.
        transaction.add(container.getId(), fragment, "android:switcher:" + container.getId() + position);

        // Pages start hidden; setPrimaryItem turns the hint on only for the page that becomes
        // current.
        fragment.setUserVisibleHint(false);

        return fragment;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // A page matches its fragment's root view, which exists only after the transaction has run
        // and the fragment has created its view.
        return ((Fragment) o).getView() == view;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        // Acts only when the primary page changes. It hides the previous fragment's menu and hint
        // before showing the new one's.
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
