package app.promo;

import com.airbnb.lottie.LottieAnimationView;

public class AnimationResultListener implements b.b.a.p {

    public final LottieAnimationView lottieView;

    public AnimationResultListener(PendantDialogHolder holder, LottieAnimationView lottieView) {
        this.lottieView = lottieView;
    }

    /**
     * Expects a b.b.a.g_2 result; any other type throws ClassCastException here.
     */
    @Override
    public void onResult(Object result) {
        b.b.a.g_2 composition = (b.b.a.g_2) result;
        lottieView.setComposition(composition);
        lottieView.f();
    }
}
