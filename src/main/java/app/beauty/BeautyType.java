package app.beauty;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import net.garrinix.cuthome.R;

/**
 * Each constant passes a string resource for its name first, then a drawable resource for its
 * icon.
 */
public enum BeautyType {

    // 美白，磨皮，红润，清晰，亮度
    WHITENESS(2131689812, R.drawable.svg_meibai),
    BLURRINESS(2131689553, R.drawable.svg_mopi),
    ROSINESS(2131689735, R.drawable.svg_hongrun1),
    CLEARNESS(2131689573, R.drawable.svg_qingxi),
    BRIGHTNESS(2131689555, R.drawable.svg_liangdu);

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
