package app.ui.home;

/**
 * 刷新监听器
 */
public class RefreshListener implements b.p.a.a.f.c {
    public final HomeFragment2 owner;

    public RefreshListener(HomeFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void a(b.p.a.a.b.i_2 refreshLayout) {
        // Each refresh gesture calls refreshData. The layout argument is not used.
        owner.refreshData();
    }
}
