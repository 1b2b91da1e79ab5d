/*
 * Defers building a fragment's content until the page is visible. onCreateView either calls
 * LazyFragment's lazyLoad or returns an empty full-size FrameLayout placeholder, and onDestroyView
 * drops the view references. LazyFragment holds the lazyEnabled, prepared and userVisibleState
 * flags and reads the inflater, container and application context stored here.
 */
package app.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base for lazily built pages. onCreateView casts this to LazyFragment, so every subclass
 * must be one or that cast throws ClassCastException.
 */
public abstract class LazyLoadFragment extends Fragment {

    public ViewGroup rootContainer;
    public View rootView;
    public LayoutInflater layoutInflater;
    public Context appContext;

    public LazyLoadFragment() {
    }

    /**
     * Returns null while rootView is unset, that is, before onCreateView or after onDestroyView,
     * so callers must check the result.
     */
    public <T extends View> T findView(@IdRes int id) {
        return rootView != null ? rootView.findViewById(id) : null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is read in onCreate, while the fragment is attached; the application
        // context is kept so the placeholder path can build an inflater from it.
        appContext = getActivity().getApplicationContext();
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        rootContainer = container;
        // fragment and this are the same object, so its layoutInflater and rootView are the values
        // just set here and read below.
        LazyFragment fragment = (LazyFragment) this;
        // The saved-state bundle goes into the arguments field. The lazy flag itself is read from
        // getArguments(), where a missing key keeps the current lazyEnabled value.
        fragment.arguments = savedInstanceState;
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            fragment.lazyEnabled = arguments.getBoolean("intent_boolean_lazyLoad", fragment.lazyEnabled);
        }
        // -1 表示未设置可见状态，此时使用 getUserVisibleHint()
        int visibleState = fragment.userVisibleState;
        boolean visible = visibleState == -1 ? fragment.getUserVisibleHint() : visibleState == 1;
        if (fragment.lazyEnabled) {
            if (visible && !fragment.prepared) {
                // Set before lazyLoad, so a later pass with prepared already true gets
                // a placeholder instead of building again.
                fragment.prepared = true;
                fragment.lazyLoad(savedInstanceState);
            } else {
                // 尚不可见时先放一个空的占位布局
                LayoutInflater currentInflater = fragment.layoutInflater;
                // layoutInflater was set from the inflater parameter just above, so the
                // application context is used only when that parameter was null.
                LayoutInflater placeholderInflater = currentInflater == null ? LayoutInflater.from(fragment.appContext) : currentInflater;
                fragment.container = new FrameLayout(placeholderInflater.getContext());
                fragment.container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                fragment.rootView = fragment.container;
            }
        } else {
            // With lazy loading off, content is built on every view creation, whatever the
            // visibility.
            fragment.prepared = true;
            fragment.lazyLoad(savedInstanceState);
        }
        // If lazyLoad leaves rootView null, Fragment's own onCreateView is used instead.
        return rootView == null ? super.onCreateView(inflater, container, savedInstanceState) : rootView;
    }

    @Override
    public void onDestroyView() {
        // prepared and appContext are left as they are; only the view-bound references are
        // cleared.
        super.onDestroyView();
        rootView = null;
        rootContainer = null;
        layoutInflater = null;
    }
}
