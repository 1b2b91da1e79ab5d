package app.camera.ui;

import com.dolphkon.scanlib.listener.OnScanSuccessListener;

import app.util2.ToastUtils;

public class ShareResultListener implements OnScanSuccessListener {

    private final LvmuControllerPopup popup;

    public ShareResultListener(LvmuControllerPopup popup) {
        this.popup = popup;
    }

    /**
     * Shows the returned message as a short toast, and the data argument is not used.
     */
    @Override
    public void onSuccess(String data, String message) {
        ToastUtils.showShortToast(this.popup.activity, message);
    }
}
