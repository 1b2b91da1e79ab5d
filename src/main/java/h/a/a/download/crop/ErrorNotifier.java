/*
 * Carries a stored error to a LoadCallback's onError when it runs; BitmapLoadTask posts it to the
 * main handler so the error arrives on the main thread.
 */
package h.a.a.download.crop;

import app.download.crop.callback.LoadCallback;

import net.garrinix.cuthome.helper.cropview.CropImage;

/**
 * 负责在主线程中通知错误。
 *
 */
public class ErrorNotifier implements Runnable {

    public final LoadCallback         callback;
    public final Throwable            error;

    public ErrorNotifier(CropImage view, final LoadCallback callback, final Throwable error) {
        super();
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        // callback is not null-checked here; BitmapLoadTask posts this only after checking the
        // callback itself.
        this.callback.onError(this.error);
    }

}
