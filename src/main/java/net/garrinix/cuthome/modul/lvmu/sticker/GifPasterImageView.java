package net.garrinix.cuthome.modul.lvmu.sticker;

import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import net.garrinix.cuthome.modul.lvmu.bean.PendantBean;

import sticker.editor.StickerEditor;

/**
 * GIF 贴片：作为 StickerView 的子 View 显示，手指拖动时改变外边距移动位置。
 * 拖动起点记在 editor 的 lastX/lastY。
 */
public class GifPasterImageView extends AppCompatImageView implements StickerEditor.Callback2 {

    public PendantBean pendant;
    public StickerEditor editor;

    public GifPasterImageView(AppCompatActivity activity) {
        super(activity);
        editor = new StickerEditor(this, activity);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                editor.lastX = event.getRawX();
                editor.lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
                params.leftMargin += (int) (event.getRawX() - editor.lastX);
                params.topMargin += (int) (event.getRawY() - editor.lastY);
                editor.lastX = event.getRawX();
                editor.lastY = event.getRawY();
                setLayoutParams(params);
                return true;
            default:
                return true;
        }
    }
}
