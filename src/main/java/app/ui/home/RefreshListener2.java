package app.ui.home;

public class RefreshListener2 implements b.p.a.a.f.c {
	public final MessageFragment owner;

	public RefreshListener2(MessageFragment owner) {
		this.owner = owner;
	}

	@Override
	public void a(b.p.a.a.b.i_2 refreshLayout) {
		owner.loadMessages();
	}
}
