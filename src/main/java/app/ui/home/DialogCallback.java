package app.ui.home;

/**
 * Reloads QR codes with loadQrCodes(true) when the callback fires.
 */
public class DialogCallback implements b.a.a.a.a.g.d_2 {
    public final QrCodeFragment fragment;

    public DialogCallback(QrCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        final QrCodeFragment fragment = this.fragment;
        fragment.loadQrCodes(true);
    }
}
