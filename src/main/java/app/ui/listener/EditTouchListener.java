/*
 * Touch handler for the edit preview that reports every touch to the activity, then returns false
 * so the event is not consumed and the view still handles it.
 */
package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import net.garrinix.cuthome.ui.activity.EditActivity;

/**
 * 编辑页面触摸监听器
 */
public class EditTouchListener implements View.OnTouchListener {
    public final EditActivity activity;

    public EditTouchListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        EditActivity.onPreviewTouch(activity);
        return false;
    }
}
