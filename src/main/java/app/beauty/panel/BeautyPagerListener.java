package app.beauty.panel;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the panel's selectedTab on the page shown, so the beauty bar refreshes the list of that
 * page (0 skin, 1 face shape).
 */
public class BeautyPagerListener extends ViewPager.SimpleOnPageChangeListener {

    public final BeautyPanelFragment panel;

    public BeautyPagerListener(BeautyPanelFragment panel) {
        this.panel = panel;
    }

    @Override
    public void onPageSelected(int position) {
        panel.selectedTab = position;
    }
}
