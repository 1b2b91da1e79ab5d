/*
 * A page change listener whose three callbacks do nothing; the panel passed to the constructor is
 * ignored and not stored.
 */
package app.live.console;

import androidx.viewpager.widget.ViewPager;

public class EmptyPageChangeListener implements ViewPager.OnPageChangeListener {

    public EmptyPageChangeListener(PendantPanel panel) { }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
