/*
 * Lottie failure listener that prints the stack trace of the Throwable it receives.
 */
package app.promo;

public class StackTraceLogger implements com.airbnb.lottie.LottieListener {

    public StackTraceLogger(PendantDialogHolder holder) {
    }

    @Override
    public void onResult(Object result) {
        Throwable throwable = (Throwable) result;
        throwable.printStackTrace();
    }
}
