package app.promo;

import android.app.Activity;

import app.video.ui.LoadingDialog;
import net.garrinix.cuthome.bean.NumberInfo;

public class NumberDialogHolder {

    public Activity activity;

    /**
     * Must be non-null, because NumberDownloadListener uses it unchecked.
     */
    public LoadingDialog listener;

    public NumberCallback callback;

    public NumberInfo numberInfo;

    public NumberDialogHolder(Activity activity, LoadingDialog listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Told the path of the serial-number style once it is on disk.
     */
    public interface NumberCallback {
        void onNumberSelected(String numberStyle);
    }
}
