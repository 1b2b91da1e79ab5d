package app.promo;

public class PathHolder implements b.b.a.b_2 {

    public final String path;

    /**
     * The holder argument is not kept; only the path is stored.
     */
    public PathHolder(PendantDialogHolder holder, String path) {
        this.path = path;
    }
}
