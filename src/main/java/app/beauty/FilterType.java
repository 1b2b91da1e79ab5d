package app.beauty;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

/**
 * Each constant passes three resources in order: name string, description string, icon drawable.
 */
public enum FilterType {

    NO_FILTER(2131689697, 2131689679, 2131165588),
    CHUNZHEN(2131689571, 2131689675, 2131165583),
    WHITE(2131689811, 2131689686, 2131165593),
    QINGXIN(2131689732, 2131689681, 2131165590),
    ROMANTIC(2131689734, 2131689683, 2131165587),
    RIXI(2131689733, 2131689682, 2131165591),
    QINGLIANG(2131689731, 2131689680, 2131165589),
    BAILAN(2131689549, 2131689673, 2131165580),
    LANDIAO(2131689647, 2131689678, 2131165586),
    CHAOTUO(2131689564, 2131689674, 2131165582),
    FENNEN(2131689633, 2131689676, 2131165584),
    STANDARD(2131689790, 2131689684, 2131165581),
    HUAIJIU(2131689641, 2131689677, 2131165585),
    WEIMEI(2131689810, 2131689685, 2131165592),
    XIANGFEN(2131689813, 2131689687, 2131165594),
    YINGHONG(2131689814, 2131689688, 2131165595),
    YUANQI(2131689816, 2131689689, 2131165596),
    YUNSHANG(2131689817, 2131689690, 2131165597);

    public
    @StringRes
    int nameRes;
    public
    @StringRes
    int descRes;
    public
    @DrawableRes
    int iconRes;

    FilterType(@StringRes int nameRes,
               @StringRes int descRes,
               @DrawableRes int iconRes) {
        this.nameRes = nameRes;
        this.descRes = descRes;
        this.iconRes = iconRes;
    }

    /**
     * Returns the description text, not the name, so the label shown is the descRes string.
     */
    public String getLabel(@NonNull Context context) {
        return context.getResources().getString(descRes);
    }
}
