package app.camera.ui;

import app.util2.ToastUtils;

public class ShareResultListener implements b.i.a.e.b_2 {

    private final LvmuControllerPopup popup;

    public ShareResultListener(LvmuControllerPopup popup) {
        this.popup = popup;
    }

    /**
     * Shows the returned message as a short toast, and the data argument is not used.
     */
    @Override
    public void a(String data, String message) {
        ToastUtils.showShortToast(this.popup.activity, message);
    }
}
