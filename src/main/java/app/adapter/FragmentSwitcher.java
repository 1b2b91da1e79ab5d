/*
 * Switches one container between a fixed list of fragments by showing and hiding them instead of
 * replacing them. The constructor adds the first fragment. selectTab adds the target fragment on
 * first use, shows it, hides the rest, and records currentIndex. Every commit uses
 * commitAllowingStateLoss, followed by executePendingTransactions so the change applies at once.
 * When listener is set, it is cast to MainTabThemeListener to update the tab icons.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.listener.MainTabThemeListener;

import java.util.List;

import net.garrinix.cuthome.R;

public class FragmentSwitcher {

    public List<Fragment> fragments;
    public FragmentActivity activity;
    public FragmentManager fragmentManager;
    /**
     * Starts at 0, which matches the fragment the constructor adds.
     */
    public int currentIndex;
    public TabSelectListener listener;

    public FragmentSwitcher(FragmentActivity activity, List<Fragment> fragments, int id, FragmentManager mgr) {
        this.fragments = fragments;
        this.activity = activity;
        this.fragmentManager = mgr;
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        // Only fragments.get(0) goes into the given container id. selectTab adds later fragments
        // to R.id.frame_layout whatever id was passed here.
        ft.add(id, fragments.get(0));
        try {
            // Exceptions from committing or running the transaction are printed and swallowed, so
            // construction still completes.
            ft.commitAllowingStateLoss();
            mgr.executePendingTransactions();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (listener != null) {
            MainTabThemeListener themeListener = (MainTabThemeListener) listener;
            themeListener.updateTabIcons(0);
        }
    }

    public void selectTab(int id) {
        Fragment fragment = fragments.get(id);
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        // hide and show do not move a fragment through its lifecycle, so onPause on the current
        // fragment and onResume on an already-added target are called directly.
        fragments.get(currentIndex).onPause();
        if (fragment.isAdded()) {
            fragment.onResume();
        } else {
            ft.add(R.id.frame_layout, fragment);
        }
        // Each fragment gets its own show or hide transaction, committed and run at once. The add
        // queued in ft is committed only after this loop.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment tabFragment = fragments.get(i);
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            if (id == i) {
                transaction.show(tabFragment);
            } else {
                transaction.hide(tabFragment);
            }
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }

        currentIndex = id;
        ft.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();

        if (listener != null) {
            MainTabThemeListener themeListener = (MainTabThemeListener) listener;
            themeListener.updateTabIcons(id);
        }
    }

    public static interface TabSelectListener {
        void updateTabIcons(int position);
    }
}
