package app.ui.listener;

import app.promo.ResultCallback;
import net.garrinix.cuthome.ui.activity.EditActivity;

/**
 * 编辑界面的回调
 */
public class EditActivityCallback implements ResultCallback {
    /**
     * CoverLoadCallback reaches the edit activity through this field.
     */
    public final EditActivity activity;

    public EditActivityCallback(EditActivity activity) {
        this.activity = activity;
    }
}
