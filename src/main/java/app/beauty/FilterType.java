/*
 * Lists eighteen selectable filters, each holding two string resources, a name and a description,
 * plus an icon drawable. Callers read the public ids directly, or call getLabel for resolved text.
 * Declaration order fixes each constant's ordinal.
 */
package app.beauty;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import net.garrinix.cuthome.R;

public enum FilterType {

    NO_FILTER(R.string.filter_name_no_filter, R.string.filter_desc_no_filter, R.drawable.mt_nobeautyfilter_icon),
    CHUNZHEN(R.string.filter_name_chunzhen, R.string.filter_desc_chunzhen, R.drawable.mt_chunzhen_icon),
    WHITE(R.string.filter_name_white, R.string.filter_desc_white, R.drawable.mt_white_icon),
    QINGXIN(R.string.filter_name_qingxin, R.string.filter_desc_qingxin, R.drawable.mt_qingxin_icon),
    ROMANTIC(R.string.filter_name_romantic, R.string.filter_desc_romantic, R.drawable.mt_langman_icon),
    RIXI(R.string.filter_name_rixi, R.string.filter_desc_rixi, R.drawable.mt_rixi_icon),
    QINGLIANG(R.string.filter_name_qingliang, R.string.filter_desc_qingliang, R.drawable.mt_qingliang_icon),
    BAILAN(R.string.filter_name_bailan, R.string.filter_desc_bailan, R.drawable.mt_bailan_icon),
    LANDIAO(R.string.filter_name_landiao, R.string.filter_desc_landiao, R.drawable.mt_landiao_icon),
    CHAOTUO(R.string.filter_name_chaotuo, R.string.filter_desc_chaotuo, R.drawable.mt_chaotuo_icon),
    FENNEN(R.string.filter_name_fennen, R.string.filter_desc_fennen, R.drawable.mt_fennen_icon),
    STANDARD(R.string.filter_name_standard, R.string.filter_desc_standard, R.drawable.mt_biaozhun_icon),
    HUAIJIU(R.string.filter_name_huaijiu, R.string.filter_desc_huaijiu, R.drawable.mt_huaijiu_icon),
    WEIMEI(R.string.filter_name_weimei, R.string.filter_desc_weimei, R.drawable.mt_weimei_icon),
    XIANGFEN(R.string.filter_name_xiangfen, R.string.filter_desc_xiangfen, R.drawable.mt_xiangfen_icon),
    YINGHONG(R.string.filter_name_yinghong, R.string.filter_desc_yinghong, R.drawable.mt_yinghong_icon),
    YUANQI(R.string.filter_name_yuanqi, R.string.filter_desc_yuanqi, R.drawable.mt_yuanqi_icon),
    YUNSHANG(R.string.filter_name_yunshang, R.string.filter_desc_yunshang, R.drawable.mt_yunshang_icon);

    /**
     * String resource id that callers resolve themselves; getLabel does not use it.
     */
    public
    @StringRes
    int nameRes;
    /**
     * The only field that getLabel resolves.
     */
    public
    @StringRes
    int descRes;
    /**
     * Drawable resource id for the filter's icon.
     */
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
     * Returns the description text, not the name, looked up in the given context's current
     * resources, so the language follows that context's configuration; a null context is excluded
     * by the NonNull contract.
     */
    public String getLabel(@NonNull Context context) {
        return context.getResources().getString(descRes);
    }
}
