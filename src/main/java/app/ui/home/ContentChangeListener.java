package app.ui.home;

/**
 * 内容变化监听器
 */
public class ContentChangeListener implements i.b.b.g.c {
    public final HomeFragment2 owner;

    public ContentChangeListener(HomeFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void a(i.b.b.g.a task) {
        // When task.b() is false, neither the adapter nor the refresh layout is touched.
        if (task.b()) {
            owner.adapter.notifyDataSetChanged();
            owner.refreshLayout.finishRefresh();
        }
    }
}
