package app.download.crop.callback;

/**
 * Told once whether an image load (the crop view's bitmap, a cover) finished or failed.
 */
public interface LoadCallback {

    void onSuccess();

    void onError(Throwable error);
}
