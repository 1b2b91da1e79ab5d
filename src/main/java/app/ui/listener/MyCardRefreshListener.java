package app.ui.listener;

import net.garrinix.cuthome.ui.activity.MyCardActivity;

public class MyCardRefreshListener implements b.p.a.a.f.c {
    public final MyCardActivity activity;

    public MyCardRefreshListener(MyCardActivity act) {
        activity = act;
    }

    @Override
    public void a(b.p.a.a.b.i_2 refreshLayout) {
        // Passes false here, while MyCardStateListener passes true.
        activity.loadQrCodeList(false);
    }
}
