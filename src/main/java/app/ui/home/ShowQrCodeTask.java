/*
 * A Runnable that defers one call to QrCodeFragment.openDouyinUser with the listener's host, the
 * stored code and true.
 */
package app.ui.home;

import net.garrinix.cuthome.bean.QrCodeBean;

/**
 * 显示二维码任务
 */
public class ShowQrCodeTask implements Runnable {
    public final EditBridgeListener owner;
    public final QrCodeBean qrCode;

    public ShowQrCodeTask(EditBridgeListener owner, QrCodeBean qrCode) {
        this.owner = owner;
        this.qrCode = qrCode;
    }

    @Override
    public void run() {
        QrCodeFragment.openDouyinUser(owner.host, qrCode, true);
    }
}
