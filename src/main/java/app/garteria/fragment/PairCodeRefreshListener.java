/*
 * Replaces the controller pair code with a random number and redraws the QR image, a 150 dp square
 * encoding "address:code". Because Math.random stays below 1, the code always falls between 1000
 * and 9999; a random value of 0.5, for example, gives 5500.
 */
package app.garteria.fragment;

import android.graphics.Bitmap;
import android.view.View;

import app.util.AppUtils;

/**
 * 控制器配对
 * 回调
 */
public class PairCodeRefreshListener implements View.OnClickListener {

    public final ControllerFragment fragment;
    public final String address;

    public PairCodeRefreshListener(ControllerFragment fragment, String address) {
        this.fragment = fragment;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        //重新刷新配对码
        fragment.pairCode = (int) (1000 + Math.random() * 9000);
        fragment.pairCodeText.setText(String.valueOf(fragment.pairCode));
        //二维码
        int tempSize = AppUtils.dpToPx(150);
        Bitmap qrCode = AppUtils.createQRCode4U(address + ":" + fragment.pairCode, tempSize, tempSize,
                null, 1);
        fragment.qrImage.setImageBitmap(qrCode);
    }
}
