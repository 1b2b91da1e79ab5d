package lib.core.base.download.crop.anim;

/**
 * An animation of the crop view that a new crop or ratio change can stop.
 */
public abstract class FrameAnimator {

    public abstract void cancel();
}
