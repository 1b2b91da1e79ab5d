/*
 * Holds the MyCardActivity for PinnedQrCodeAdapter's pin callbacks; it declares no methods of its
 * own.
 */
package app.ui.listener;

import app.adapter.PinnedQrCodeAdapter;
import net.garrinix.cuthome.ui.activity.MyCardActivity;

public class MyCardCallback2 implements PinnedQrCodeAdapter.PinListener {
    public final MyCardActivity activity;

    public MyCardCallback2(MyCardActivity activity) {
        this.activity = activity;
    }
}
