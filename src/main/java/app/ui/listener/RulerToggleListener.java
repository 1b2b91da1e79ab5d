/*
 * Toggles the ruler on the edit screen and keeps the toggle label in step. While the ruler is
 * hidden the label is white and reads ruler; while it is shown the label is red and reads hide.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.EditActivity;

/**
 * 编辑页标尺可见状态切换监听
 */
public class RulerToggleListener implements View.OnClickListener {

    public final EditActivity activity;

    public RulerToggleListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 设置标尺可见性
        if (activity.rulerView.getVisibility() == View.VISIBLE) {
            // INVISIBLE rather than GONE keeps the ruler's layout space while it is hidden.
            activity.rulerView.setVisibility(View.INVISIBLE);

            // 设置文本颜色
            activity.rulerToggleText.setTextColor(0xFFFFFFFF);
            activity.rulerToggleText.setText("标尺");
        } else {
            activity.rulerView.setVisibility(View.VISIBLE);

            // 设置文本颜色
            activity.rulerToggleText.setTextColor(0xFFFF0000);
            activity.rulerToggleText.setText("隐藏");
        }
    }
}
