/*
 * Fragment base that holds back data loading until the page is first shown to the user.
 * setUserVisibleHint calls lazyLoad once per view lifetime, guarded by prepared, when the fragment
 * becomes visible and rootView exists; onDestroyView clears prepared so a recreated view loads
 * again. loaded tracks whether the prepared page is active: it is set on becoming visible or in
 * onStart, and cleared when hidden or in onStop. The lifecycle overrides are final, so subclasses
 * hook in through lazyLoad and inflateContent.
 */
package app.ui.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LazyFragment extends LazyLoadFragment {
    public FrameLayout container;
    public Bundle arguments;

    /**
     * Receives the arguments field. It is empty here, so each subclass decides what to load.
     */
    public void lazyLoad(Bundle arguments) {
        // override this method to load data lazily
    }


    public void inflateContent(int contentResId) {
        // When rootView is already attached to a parent, the new content replaces whatever
        // container currently holds.
        if (lazyEnabled && rootView != null && rootView.getParent() != null) {
            container.removeAllViews();
            View view = layoutInflater.inflate(contentResId, container, false);
            container.addView(view);
        } else {
            // Otherwise the layout is inflated with rootContainer for its layout params but not
            // attached. The inner check repeats the outer one, so in this branch the view becomes
            // rootView.
            ViewGroup content = (ViewGroup) layoutInflater.inflate(contentResId, rootContainer, false);
            if (lazyEnabled && rootView != null && rootView.getParent() != null) {
                container.removeAllViews();
                container.addView(content);
            } else {
                rootView = content;
            }
        }
    }


    public boolean prepared = false;
    public boolean lazyEnabled = true;

    public boolean loaded = false;
    public int userVisibleState = -1;  // -1: not set; 0: set to false; 1: set to true

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        userVisibleState = isVisibleToUser ? 1 : 0;

        // Needs rootView: a hint that arrives before the view exists only records userVisibleState
        // and loads nothing.
        if (isVisibleToUser && !prepared && rootView != null) {
            prepared = true;
            lazyLoad(arguments);
        }

        if (prepared && rootView != null) {
            if (isVisibleToUser) {
                loaded = true;
            } else {
                loaded = false;
            }
        }
    }

    @Override
    @Deprecated
    public final void onDestroyView() {
        super.onDestroyView();

        boolean prev = prepared;
        // Reset so that the first visible hint after the view is rebuilt triggers lazyLoad again.
        prepared = false;
    }

    @Override
    @Deprecated
    public final void onResume() {
        super.onResume();
    }

    @Override
    @Deprecated
    public final void onStart() {
        super.onStart();

        if (prepared && !loaded && getUserVisibleHint()) {
            loaded = true;
        }
    }

    @Override
    @Deprecated
    public final void onPause() {
        super.onPause();

        boolean prev = prepared;
    }

    @Override
    @Deprecated
    public final void onStop() {
        super.onStop();

        if (prepared && loaded && getUserVisibleHint()) {
            loaded = false;
        }
    }



}
