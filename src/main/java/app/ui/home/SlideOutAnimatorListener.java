/*
 * Animator listener for EditTabFragment that sets secondIconImage to the make_recording drawable,
 * through the fragment's activity, when the animation ends. It is the counterpart of
 * SlideInAnimatorListener, which sets make_hideout.
 */
package app.ui.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import net.garrinix.cuthome.R;

import app.util2.AppDataHelper;

public class SlideOutAnimatorListener extends AnimatorListenerAdapter {


    public final EditTabFragment profileFragment;

    public SlideOutAnimatorListener(EditTabFragment editTabFragment) {

        this.profileFragment = editTabFragment;
    }


    @Override
    public void onAnimationEnd(Animator animation) {
        AppDataHelper.loadResourceImage(this.profileFragment.activity, R.drawable.make_recording, this.profileFragment.secondIconImage);
        super.onAnimationEnd(animation);
    }
}
