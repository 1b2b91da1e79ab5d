/*
 * Starts a wobble animation on a sound title row each time its view is attached to the window, but
 * only while the adapter's animating flag is true. SoundTitleAdapter installs one of these on each
 * bind.
 */
package app.garteria.adapter;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SoundAnimationAttachListener implements View.OnAttachStateChangeListener {
    public final SoundTitleAdapter adapter;
    public final BaseViewHolder holder;

    public SoundAnimationAttachListener(SoundTitleAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        if (adapter.animating) {
            // Rotates between -2 and +2 degrees around the view's center, taking 150 ms each way.
            // A repeat count of -1 repeats forever, and REVERSE swings it back and forth.
            RotateAnimation rotateAnimation = new RotateAnimation(-2, 2,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(150);
            rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            rotateAnimation.setRepeatCount(-1);
            rotateAnimation.setRepeatMode(RotateAnimation.REVERSE);
            rotateAnimation.setFillBefore(true);
            holder.itemView.setAnimation(rotateAnimation);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {

    }
}
