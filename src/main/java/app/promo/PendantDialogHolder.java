package app.promo;

import android.app.Activity;

import app.video.ui.LoadingDialog;
import net.garrinix.cuthome.modul.lvmu.bean.PendantBean;

public class PendantDialogHolder {

    public Activity activity;

    /**
     * May be null; PendantDownloadListener checks it before each use.
     */
    public LoadingDialog listener;

    public PendantCallback callback;

    public PendantBean pendant;

    public PendantDialogHolder(Activity activity, LoadingDialog listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Empty type; listeners cast it to the concrete handler they need.
     */
    public interface PendantCallback {
    }
}
