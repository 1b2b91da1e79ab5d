/*
 * A ViewPager page-change listener whose three callbacks all do nothing. The TabbedFragment
 * argument is not stored, so attaching this listener has no effect on paging.
 */
package app.ui.home;

import androidx.viewpager.widget.ViewPager;

/**
 * 空实现的页面变化监听器
 */
public class EmptyPageChangeListener implements ViewPager.OnPageChangeListener {

    public EmptyPageChangeListener(TabbedFragment owner) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        
    }

    @Override
    public void onPageSelected(int position) {

    }
}
