package app.beauty;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import net.garrinix.cuthome.R;

/**
 * 美型调节项。每项传入名称字符串和图标；顺序即美型列表的显示顺序。
 */
public enum ShapeItem {

    EYE_ENLARGING(R.string.shape_name_eye_enlarging, R.drawable.mt_shape_icon),
    CHEEK_THINNING(R.string.shape_name_cheek_thinning, R.drawable.mt_shape_icon),
    CHEEK_NARROWING(R.string.shape_name_cheek_narrowing, R.drawable.mt_shape_icon),
    CHEEK_BONE_THINNING(R.string.shape_name_cheek_bone_thinning, R.drawable.mt_shape_icon),
    JAW_BONE_THINNING(R.string.shape_name_jaw_bone_thinning, R.drawable.mt_shape_icon),
    TEMPLE_ENLARGING(R.string.shape_name_temple_enlarging, R.drawable.mt_shape_icon),
    HEAD_LESSENING(R.string.shape_name_head_lessening, R.drawable.mt_shape_icon),
    FACE_LESSENING(R.string.shape_name_face_lessening, R.drawable.mt_shape_icon),
    CHIN_TRIMMING(R.string.shape_name_chin_trimming, R.drawable.mt_shape_icon),
    PHILTRUM_TRIMMING(R.string.shape_name_philtrum_trimming, R.drawable.mt_shape_icon),
    FOREHEAD_TRIMMING(R.string.shape_name_forehead_trimming, R.drawable.mt_shape_icon),
    EYE_SPACING(R.string.shape_name_eye_spacing, R.drawable.mt_shape_icon),
    EYE_CORNER_TRIMMING(R.string.shape_name_eye_corner_trimming, R.drawable.mt_shape_icon),
    EYE_CORNER_ENLARGING(R.string.shape_name_eye_corner_enlarging, R.drawable.mt_shape_icon),
    NOSE_ENLARGING(R.string.shape_name_nose_enlarging, R.drawable.mt_shape_icon),
    NOSE_THINNING(R.string.shape_name_nose_thinning, R.drawable.mt_shape_icon),
    NOSE_APEX_LESSENING(R.string.shape_name_nose_apex_lessening, R.drawable.mt_shape_icon),
    NOSE_ROOT_ENLARGING(R.string.shape_name_nose_root_enlarging, R.drawable.mt_shape_icon),
    MOUTH_TRIMMING(R.string.shape_name_mouth_trimming, R.drawable.mt_shape_icon),
    MOUTH_SMILING(R.string.shape_name_mouth_smiling, R.drawable.mt_shape_icon);

    public
    @StringRes
    int nameRes;
    public
    @DrawableRes
    int iconRes;

    ShapeItem(@StringRes int nameRes,
              @DrawableRes int iconRes) {
        this.nameRes = nameRes;
        this.iconRes = iconRes;
    }

    public int getName() {
        return nameRes;
    }

    public int getIcon() {
        return iconRes;
    }
}
