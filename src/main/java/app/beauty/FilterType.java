package app.beauty;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import net.garrinix.cuthome.R;

/**
 * Each constant passes three resources in order: name string, description string, icon drawable.
 */
public enum FilterType {

    NO_FILTER(2131689697, 2131689679, R.drawable.mt_nobeautyfilter_icon),
    CHUNZHEN(2131689571, 2131689675, R.drawable.mt_chunzhen_icon),
    WHITE(2131689811, 2131689686, R.drawable.mt_white_icon),
    QINGXIN(2131689732, 2131689681, R.drawable.mt_qingxin_icon),
    ROMANTIC(2131689734, 2131689683, R.drawable.mt_langman_icon),
    RIXI(2131689733, 2131689682, R.drawable.mt_rixi_icon),
    QINGLIANG(2131689731, 2131689680, R.drawable.mt_qingliang_icon),
    BAILAN(2131689549, 2131689673, R.drawable.mt_bailan_icon),
    LANDIAO(2131689647, 2131689678, R.drawable.mt_landiao_icon),
    CHAOTUO(2131689564, 2131689674, R.drawable.mt_chaotuo_icon),
    FENNEN(2131689633, 2131689676, R.drawable.mt_fennen_icon),
    STANDARD(2131689790, 2131689684, R.drawable.mt_biaozhun_icon),
    HUAIJIU(2131689641, 2131689677, R.drawable.mt_huaijiu_icon),
    WEIMEI(2131689810, 2131689685, R.drawable.mt_weimei_icon),
    XIANGFEN(2131689813, 2131689687, R.drawable.mt_xiangfen_icon),
    YINGHONG(2131689814, 2131689688, R.drawable.mt_yinghong_icon),
    YUANQI(2131689816, 2131689689, R.drawable.mt_yuanqi_icon),
    YUNSHANG(2131689817, 2131689690, R.drawable.mt_yunshang_icon);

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
