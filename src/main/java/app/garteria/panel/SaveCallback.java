package app.garteria.panel;

import net.garrinix.cuthome.common.MsgEvent;

import app.util2.ToastUtils;
import i.b.b.g.a;
import i.b.b.g.c;

/**
 * Called with the finished save task. Nothing happens unless b() is true.
 */
public class SaveCallback implements c {

    public final MaterialPickerDialog dialog;

    public SaveCallback(MaterialPickerDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void a(a task) {

        // On b(), it shows a toast, posts a MsgEvent of type 120, then closes the dialog.
        // Otherwise the dialog stays open.
        if(task.b()) {

            ToastUtils.showShortToast(this.dialog.getActivity(),"配置成功");

            MsgEvent event = new MsgEvent();

            event.type = 120;

            i.b.a.c.b().f(event);

            this.dialog.dismiss();
        }
    }
}
