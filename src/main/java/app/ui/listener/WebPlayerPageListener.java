/*
 * Page change listener for the web player pager. It enables the page control's next action only
 * while the last page is shown and more items may remain.
 */
package app.ui.listener;

import androidx.viewpager.widget.ViewPager;

import net.garrinix.cuthome.ui.activity.WebPlayerActivity;

public class WebPlayerPageListener implements ViewPager.OnPageChangeListener {

    public final WebPlayerActivity activity;

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int i, float f, int i2) {
    }

    public WebPlayerPageListener(WebPlayerActivity webPlayerActivity) {
        this.activity = webPlayerActivity;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int i) {
        // Any page other than the last disables next.
        if (i == this.activity.pages.size() - 1) {
            WebPlayerActivity webPlayerActivity = this.activity;
            int i2 = webPlayerActivity.totalCount;
            // A totalCount of 0 also enables next. Otherwise next is enabled while currentPage
            // times pageSize is below the total: 2 × 10 = 20 < 25 enables it, while 3 × 10 = 30
            // leaves the control unchanged.
            if (i2 == 0 || webPlayerActivity.currentPage * webPlayerActivity.pageSize < i2) {
                webPlayerActivity.pageControl.setNextEnabled(true);
                return;
            }
            return;
        }
        this.activity.pageControl.setNextEnabled(false);
    }
}
