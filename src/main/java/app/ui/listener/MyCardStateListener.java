package app.ui.listener;

import net.garrinix.cuthome.ui.activity.MyCardActivity;

public class MyCardStateListener implements b.a.a.a.a.g.d_2 {
    public final MyCardActivity activity;

    public MyCardStateListener(MyCardActivity act) {
        activity = act;
    }

    @Override
    public void a() {
        // Passes true here, while MyCardRefreshListener passes false.
        activity.loadQrCodeList(true);
    }
}
