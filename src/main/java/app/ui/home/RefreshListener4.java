package app.ui.home;

public class RefreshListener4 implements b.p.a.a.f.c {
    public final MessageFragment2 owner;

    public RefreshListener4(MessageFragment2 fragment){
        owner = fragment;
    }

    /**
     * A pull to refresh reloads the message list.
     */
    @Override
    public void a(b.p.a.a.b.i_2 refreshLayout) {
        owner.loadMessages();
    }
}
