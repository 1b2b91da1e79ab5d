package app.ui.home;

public class LoadMoreListener implements b.a.a.a.a.g.d_2 {


    public final HomeFragment homeFragment;

    public LoadMoreListener(final HomeFragment homeFragment){
        this.homeFragment = homeFragment;
    }


    @Override
    public void a() {
        // Reaching the end of the list fetches the next page and appends it.
        this.homeFragment.loadLives(true);
    }
}
