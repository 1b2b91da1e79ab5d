/*
 * Click listener that closes MyCardActivity by calling finish() on it.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.MyCardActivity;

/**
 * 完成点击监听
 */
public class MyCardFinishListener implements View.OnClickListener {
    public final MyCardActivity activity;

    public MyCardFinishListener(MyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
