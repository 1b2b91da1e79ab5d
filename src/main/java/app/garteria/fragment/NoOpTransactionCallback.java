package app.garteria.fragment;

/**
 * Completion callback for saving picked materials. It calls task.b() and does nothing with the
 * result.
 */
public class NoOpTransactionCallback implements i.b.b.g.c {
    public NoOpTransactionCallback(MaterialFragment parent) {
    }

    @Override
    public void a(i.b.b.g.a task) {
        task.b();
    }
}
