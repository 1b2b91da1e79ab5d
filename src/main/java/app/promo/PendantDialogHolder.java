/*
 * Shared state for a pendant download: the activity for toasts, a loading dialog, a callback and
 * the pendant data. PendantDownloadListener checks the dialog and the callback for null before
 * using them.
 */
package app.promo;

import android.app.Activity;

import app.video.ui.LoadingDialog;
import net.garrinix.cuthome.modul.lvmu.bean.PendantBean;

public class PendantDialogHolder {

    public Activity activity;

    public LoadingDialog listener;

    public PendantCallback callback;

    public PendantBean pendant;

    public PendantDialogHolder(Activity activity, LoadingDialog listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Called with the folder the pendant resource was unpacked into.
     */
    public interface PendantCallback {
        /**
         * Takes the unpacked entry's full path.
         */
        void onPendantLoaded(String resourceName);
    }
}
