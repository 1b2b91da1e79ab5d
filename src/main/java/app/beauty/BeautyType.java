/*
 * Fixed set of five beauty adjustments, each pairing a string resource for its display name with a
 * drawable for its icon; the constants carry no behaviour beyond these two public resource ids,
 * which callers read directly.
 */
package app.beauty;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import net.garrinix.cuthome.R;

public enum BeautyType {

    // 美白，磨皮，红润，清晰，亮度
    WHITENESS(R.string.beauty_name_whiteness, R.drawable.svg_meibai),
    BLURRINESS(R.string.beauty_name_blurriness, R.drawable.svg_mopi),
    ROSINESS(R.string.beauty_name_rosiness, R.drawable.svg_hongrun1),
    CLEARNESS(R.string.beauty_name_clearness, R.drawable.svg_qingxi),
    BRIGHTNESS(R.string.beauty_name_brightness, R.drawable.svg_liangdu);

    public
    @StringRes
    int nameRes;
    public
    @DrawableRes
    int iconRes;

    BeautyType(@StringRes int nameRes,
               @DrawableRes int iconRes) {
        this.nameRes = nameRes;
        this.iconRes = iconRes;
    }
}
