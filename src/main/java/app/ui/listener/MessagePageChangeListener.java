/*
 * Page-change listener for the message pager; all three callbacks are empty, so page moves trigger
 * nothing here, and the activity argument is not used.
 */
package app.ui.listener;

import androidx.viewpager.widget.ViewPager;

import net.garrinix.cuthome.ui.activity.MessageActivity;

/**
 * 消息页面页面变化监听器
 */
public class MessagePageChangeListener implements ViewPager.OnPageChangeListener {
    public MessagePageChangeListener(MessageActivity activity) {}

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
