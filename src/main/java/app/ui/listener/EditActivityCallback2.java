package app.ui.listener;

import net.garrinix.cuthome.ui.activity.EditActivity;

public class EditActivityCallback2 implements i.b.b.g.c {
    public EditActivityCallback2(EditActivity activity) {
    }

    @Override
    public void a(i.b.b.g.a task) {
        // The activity argument and the result of task.b() are both ignored.
        task.b();
    }
}
