/*
 * Animator listener for EditTabFragment that loads the make_hideout drawable into secondIconImage,
 * using the fragment's activity, when the animation ends. It pairs with SlideOutAnimatorListener,
 * which loads make_recording instead.
 */
package app.ui.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import net.garrinix.cuthome.R;

import app.util2.AppDataHelper;

public class SlideInAnimatorListener extends AnimatorListenerAdapter {

    public final EditTabFragment profileFragment;

    public SlideInAnimatorListener(EditTabFragment editTabFragment) {

        this.profileFragment = editTabFragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AppDataHelper.loadResourceImage(this.profileFragment.activity, R.drawable.make_hideout, this.profileFragment.secondIconImage);
        super.onAnimationEnd(animation);
    }
}
