package app.beauty;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * Each constant passes a string resource for its name first, then a drawable resource for its
 * icon.
 */
public enum BeautyType {

    // 美白，磨皮，红润，清晰，亮度
    WHITENESS(2131689812, 2131165677),
    BLURRINESS(2131689553, 2131165678),
    ROSINESS(2131689735, 2131165672),
    CLEARNESS(2131689573, 2131165679),
    BRIGHTNESS(2131689555, 2131165676);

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
