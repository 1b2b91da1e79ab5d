/*
 * Drives the guide screen from ViewPager callbacks. While a page is dragged, the indicator
 * cursor's width and left margin are recomputed from the drag offset, and indicator.offset keeps
 * the last position between calls. When a page is selected, the start button is visible only on
 * the last page.
 */
package app.ui.listener;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import net.garrinix.cuthome.ui.activity.GuideActivity;
import net.garrinix.cuthome.widget.SlidingIndicator;

/**
 * 引导页面滑动监听
 */
public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    public final GuideActivity activity;

    public GuidePageChangeListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        SlidingIndicator indicator = activity.indicator;
        int offsetWidth = indicator.itemWidth;
        // The cursor narrows toward mid-drag and widens again. With itemWidth 100 and position 0:
        // at offset 0.25 the width is 75 and offset 43.75; at 0.5 the width is 50 and offset 75;
        // at 0.75 the width is 75 and offset 93.75; at 1 the width is 100 and offset 100.
        if (positionOffset > 0 && positionOffset <= 0.5) {
            int sectionWidth = (int) ((1 - positionOffset) * offsetWidth);
            indicator.offset = offsetWidth * position + (offsetWidth + sectionWidth) * positionOffset;
            offsetWidth = sectionWidth;
        } else if (positionOffset > 0.5 && positionOffset <= 1) {
            int sectionWidth = (int) (offsetWidth * positionOffset);
            indicator.offset = offsetWidth * position + (offsetWidth + offsetWidth - sectionWidth) * positionOffset;
            offsetWidth = sectionWidth;
        }
        // At positionOffset 0 neither branch runs. The width goes back to itemWidth and the margin
        // reuses the stored offset; Math.round turns 43.75 into 44.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) indicator.cursorView.getLayoutParams();
        params.width = offsetWidth;
        params.leftMargin = Math.round(indicator.offset);
        indicator.cursorView.setLayoutParams(params);
    }

    @Override
    public void onPageSelected(int position) {
        if (position == activity.pageViews.size() - 1) {
            activity.startButton.setVisibility(View.VISIBLE);
        } else {
            activity.startButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
