/*
 * Picks a new random port, shows it, and redraws the QR code, which encodes the url followed by
 * that port.
 */
package app.live.console;

import android.graphics.Bitmap;
import android.view.View;

import java.security.SecureRandom;

import app.util.AppUtils;
import net.garrinix.cuthome.modul.lvmu.liveconsole.LiveConsoleActivity;

public class RandomCodeClickListener implements View.OnClickListener {

    private static final SecureRandom RANDOM = new SecureRandom();

    public final LiveConsoleActivity activity;
    public final String url;

    public RandomCodeClickListener(LiveConsoleActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // nextInt(9000) returns 0 to 8999, so the port falls between 1000 and 9999; a draw of 234
        // gives 1234.
        activity.defaultPort = RANDOM.nextInt(9000) + 1000;
        activity.portText.setText(String.valueOf(activity.defaultPort));

        // 重新生成二维码信息
        int widthAndHeight = AppUtils.dpToPx(150);
        // The QR content is the url, a colon and the port, for example url + ":1234"; the bitmap
        // is a square 150 dp on each side, converted to pixels.
        Bitmap qrcodeBitmap = AppUtils.createQrCode(url + ":"
                + activity.defaultPort, widthAndHeight, widthAndHeight, null, 1);
        activity.qrCodeImage.setImageBitmap(qrcodeBitmap);
    }
}
