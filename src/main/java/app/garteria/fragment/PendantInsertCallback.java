/*
 * Adds newly saved custom stickers to the grid once the async save succeeds; a failed save leaves
 * the list unchanged.
 */
package app.garteria.fragment;

import java.util.List;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;

public class PendantInsertCallback implements AsyncOperationListener {

    public final PendantFragment fragment;
    public final List pendants;

    public PendantInsertCallback(PendantFragment fragment, List pendants) {
        this.fragment = fragment;
        this.pendants = pendants;
    }

    @Override
    public void onAsyncOperationCompleted(AsyncOperation operation) {
        if (operation.isCompletedSucessfully()) {
            // Index 1 keeps the first entry ahead of the new stickers, so the list must already
            // hold at least one entry. For example, [X, Y] plus [C, B, A] gives [X, C, B, A, Y].
            fragment.pendants.addAll(1, pendants);
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
