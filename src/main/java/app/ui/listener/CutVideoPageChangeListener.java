/*
 * Page-change listener for a ViewPager in the cut-video player whose three callbacks are empty, so
 * scrolling or selecting a page causes no reaction; the activity argument is not stored.
 */
package app.ui.listener;

import androidx.viewpager.widget.ViewPager;

import net.garrinix.cuthome.ui.activity.CutVideoPlayerActivity;

public class CutVideoPageChangeListener implements ViewPager.OnPageChangeListener {

    public CutVideoPageChangeListener(CutVideoPlayerActivity activity) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
