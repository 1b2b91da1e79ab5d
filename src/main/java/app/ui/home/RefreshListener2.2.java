package app.ui.home;

public class RefreshListener2 implements b.p.a.a.f.c {


    public final HomeFragment homeFragment;

    public RefreshListener2(HomeFragment homeFragment) {

        this.homeFragment = homeFragment;
    }

    @Override
    public void a(b.p.a.a.b.i_2 refreshLayout) {
        // Pull-to-refresh reloads the banners and restarts the list from page one.
        this.homeFragment.loadBanners();
        this.homeFragment.loadLives(false);
    }
}
