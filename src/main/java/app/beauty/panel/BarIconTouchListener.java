package app.beauty.panel;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import net.garrinix.cuthome.modul.lvmu.beauty.MtBarView;

/**
 * 按住调节条图标时暂停美颜渲染以对比原图，松开后恢复
 */
public class BarIconTouchListener implements View.OnTouchListener {

    public final MtBarView barView;

    public BarIconTouchListener(MtBarView barView) {
        this.barView = barView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                barView.sdk.setRenderEnable(false);
                v.setPressed(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                barView.sdk.setRenderEnable(true);
                v.setPressed(false);
                break;
            default:
                break;
        }
        return true;
    }
}
