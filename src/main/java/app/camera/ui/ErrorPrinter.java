/*
 * Lottie result listener that casts each result to Throwable and prints its stack trace; the
 * controller argument is ignored.
 */
package app.camera.ui;

/**
 * 错误打印器
 * 将收到的异常堆栈打印出来
 */
public class ErrorPrinter implements com.airbnb.lottie.LottieListener {
    public ErrorPrinter(LvmuPanelWindow controller) {
    }

    @Override
    public void onResult(Object param) {
        ((Throwable) param).printStackTrace();
    }
}
