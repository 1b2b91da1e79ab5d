package app.garteria.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class PanelSlideInListener implements View.OnClickListener {

    public final MultiDeviceFragment panel;

    public PanelSlideInListener(MultiDeviceFragment fragment) {
        panel = fragment;
    }

    @Override
    public void onClick(View v) {
        // slide the panel in from the right edge of its parent
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        animation.setDuration(150);
        panel.bottomPanel.startAnimation(animation);
        // Shown as the 150 ms slide starts; refreshProducts runs at once, not when the animation
        // ends.
        panel.listPanel.setVisibility(View.VISIBLE);
        panel.refreshProducts();
    }
}
