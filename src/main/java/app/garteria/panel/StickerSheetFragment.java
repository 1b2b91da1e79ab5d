/*
 * An abstract bottom dialog that hosts a tabbed view pager, with subclasses supplying the pages,
 * tab labels and scroll behaviour through the abstract hooks. onCreate applies the BottomSheetEdit
 * style, and onCreateView inflates the layout once and wires the tabs, pager, handle button and
 * page listener. onActivityCreated then pins the window to the bottom at full width and 40% of
 * screen height. The built view is kept in rootView and returned again when the view is recreated.
 * Fields are public so helper listeners such as OpenPanelClick and RotateAnimationListener can
 * read and write them directly.
 */
package app.garteria.panel;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import net.garrinix.cuthome.widget.IconSlidingTabLayout;

import app.adapter.TabPagerAdapter;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.widget.MyViewPager;

public abstract class StickerSheetFragment extends DialogFragment {

    /**
     * Not assigned in this class; OpenPanelClick casts it to MaterialListFragment.PickerOwner, so
     * the handle button needs a callback of that type.
     */
    public PanelCallback panelCallback;

    public View rootView;

    public IconSlidingTabLayout tabLayout;

    public MyViewPager viewPager;
    public List<Fragment> fragments;
    public TabPagerAdapter pagerAdapter;
    public TextView firstTab;
    public TextView secondTab;
    /**
     * RotateAnimationListener swaps these between 0 and 359 each time a rotation ends.
     */
    public int lastAngle = 359;
    public int currentAngle = 0;
    public LinearLayout openButton;

    public interface PanelCallback {


    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setCancelable(true);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.windowAnimations = R.style.DialogAnimation;
        // The height is 40% of the screen, so a 2000-pixel-tall screen gives 800; the int cast
        // drops any fractional pixel.
        wlp.height = (int) (AppUtils.getScreenHeight(getActivity()) * 0.4f);
        window.setAttributes(wlp);


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetEdit);


    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // A retained rootView is detached from its old parent before it is returned, because a
        // view cannot be attached to two parents. The setup branch is skipped, so pages and
        // listeners are not built twice.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.layout_tab_panel, container, false);
            // initView runs before fragments, tabLayout and viewPager are assigned, so subclasses
            // must not use those fields there.
            initView();


            // ----------view pager section--------------
            fragments = new ArrayList<>();
            tabLayout = rootView.findViewById(R.id.tl);
            viewPager = rootView.findViewById(R.id.vp_panel_body);
            // Keeps up to 10 pages on each side of the current one alive instead of destroying
            // them.
            viewPager.setOffscreenPageLimit(10);//not kill page
            viewPager.setScanScroll(isScanScroll());
            viewPager.setSmoothScroll(isSmoothScroll());


            openButton = rootView.findViewById(R.id.img_handle);
            openButton.setOnClickListener(new OpenPanelClick(this));
            // Uses the child fragment manager so the pages live inside this dialog fragment.
            pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
            // setupFragments must fill pagerAdapter before it is attached to the pager and the tab
            // layout on the next lines.
            setupFragments();
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setIsSpecialTitleStyle(false);
            tabLayout.setViewPager(viewPager);


            viewPager.addOnPageChangeListener(new PageChangeListener(this));
            firstTab = rootView.findViewById(R.id.tab_first);
            secondTab = rootView.findViewById(R.id.tab_second);
            // Runs last, after both tab text views have been looked up.
            setupTabs();
        }
        return rootView;
    }

    public abstract void initView();

    public abstract void setupFragments();

    public abstract void setupTabs();


    public abstract boolean isScanScroll();


    public abstract boolean isSmoothScroll();

    public abstract void onPageSelected(int position);


}
