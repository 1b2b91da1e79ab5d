package net.garrinix.cuthome.modul.lvmu.sticker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import net.garrinix.cuthome.modul.lvmu.bean.PendantBean;

/**
 * 全屏贴片：铺满贴片容器的图片，pendant 为当前显示的贴片
 */
public class FullScreenPasterImageView extends AppCompatImageView {

    public PendantBean pendant;

    public FullScreenPasterImageView(AppCompatActivity activity) {
        super(activity);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
