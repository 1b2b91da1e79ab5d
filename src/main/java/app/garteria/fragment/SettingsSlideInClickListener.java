/*
 * Slides the fragment's bottomPanel to the right over 150 ms and passes the animation's end to
 * HideOnAnimationEndListener.
 */
package app.garteria.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class SettingsSlideInClickListener implements View.OnClickListener {
    public final MultiDeviceFragment fragment;

    /**
     * 构造器
     * @param fragment MultiDeviceFragment实例
     */
    public SettingsSlideInClickListener(MultiDeviceFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 处理点击事件，启动面板向右滑出的动画。
     * @param view 被点击的视图
     */
    @Override
    public void onClick(View view) {
        // X moves from 0 to 1.0 of the parent's width while Y stays at 0, so the panel ends fully
        // past the right edge.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        animation.setDuration(150L);
        this.fragment.bottomPanel.startAnimation(animation);
        animation.setAnimationListener(new HideOnAnimationEndListener(this.fragment));
    }
}
