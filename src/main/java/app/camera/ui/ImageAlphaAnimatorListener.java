/*
 * Animator listener that makes the controller's lottie view fully opaque when an animation starts
 * and fully transparent when it ends, so the image is visible only while the animation runs.
 */
package app.camera.ui;

/**
 * 图像透明度动画监听器
 * 控制动画播放时图像的显示和隐藏
 */
public class ImageAlphaAnimatorListener implements android.animation.Animator.AnimatorListener {
    public final LvmuPanelWindow controller;

    public ImageAlphaAnimatorListener(LvmuPanelWindow controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationStart(android.animation.Animator animation) {
        controller.lottieView.setImageAlpha(255);
    }

    @Override
    public void onAnimationEnd(android.animation.Animator animation) {
        controller.lottieView.setImageAlpha(0);
    }

    /**
     * No handling is needed here because Android's Animator also calls onAnimationEnd after a
     * cancel, and that call hides the image.
     */
    @Override
    public void onAnimationCancel(android.animation.Animator animation) {
        // 空实现
    }

    @Override
    public void onAnimationRepeat(android.animation.Animator animation) {
        // 空实现
    }
}
