/*
 * Lottie load listener that puts a finished composition into the given view and starts it.
 */
package app.promo;

import com.airbnb.lottie.LottieAnimationView;

public class AnimationResultListener implements com.airbnb.lottie.LottieListener {

    public final LottieAnimationView lottieView;

    public AnimationResultListener(PendantDialogHolder holder, LottieAnimationView lottieView) {
        this.lottieView = lottieView;
    }

    /**
     * Expects a LottieComposition result; any other type throws ClassCastException here.
     */
    @Override
    public void onResult(Object result) {
        com.airbnb.lottie.LottieComposition composition = (com.airbnb.lottie.LottieComposition) result;
        lottieView.setComposition(composition);
        // Playback starts only after the composition is set, so the view has frames to run as soon
        // as loading succeeds.
        lottieView.playAnimation();
    }
}
