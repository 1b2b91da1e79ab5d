package app.garteria.fragment;

import java.util.List;

public class PendantInsertCallback implements i.b.b.g.c {

    public final PendantFragment fragment;
    public final List pendants;

    public PendantInsertCallback(PendantFragment fragment, List pendants) {
        this.fragment = fragment;
        this.pendants = pendants;
    }

    @Override
    public void a(i.b.b.g.a operation) {
        // New items go in only when the save succeeded. Index 1 keeps the existing first entry at
        // the head, so the list must already hold at least one item.
        if (operation.b()) {
            fragment.pendants.addAll(1, pendants);
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
