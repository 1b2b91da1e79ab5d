package app.ui.home;

/**
 * Reloads the owner's lives list, passing true, whenever callback a fires.
 */
public class ToggleCallback implements b.a.a.a.a.g.d_2 {

    public final HomeFragment3 owner;

    public ToggleCallback(HomeFragment3 owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.loadLives(true);
    }
}
