package app.ui.home;

public class RefreshHandler implements b.p.a.a.f.c {


    public final QrCodeFragment fragment;

    public RefreshHandler(final QrCodeFragment qrCodeFragment) {

        this.fragment = qrCodeFragment;
    }

    @Override
    public void a(final b.p.a.a.b.i_2 refreshLayout) {

        // Pull-to-refresh on this fragment simply reruns loadData.
        this.fragment.loadData();
    }
}
