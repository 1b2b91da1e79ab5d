// Replaces Android-PickerView 4.x (not served): the settings of a picker. The app writes these fields
// directly (what OptionsPickerBuilder's setters do) and hands them to new OptionsPickerView(options).
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Typeface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;

    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public String textContentTitle;

    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int textColorTitle = 0xFF000000;
    public int bgColorWheel = 0xFFFFFFFF;
    public int bgColorTitle = 0xFFF5F5F5;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public int outSideColor = 0x60000000;

    /** In sp. */
    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;
    public int textSizeContent = 18;

    public float lineSpacingMultiplier = 1.6f;
    public int itemsVisibleCount = 9;
    public boolean isAlphaGradient = false;
    public Typeface font = Typeface.MONOSPACE;

    public boolean cyclic1 = false;
    public boolean cyclic2 = false;
    public boolean cyclic3 = false;
    /** With linked wheels, a change of the first wheel puts the second back on its first item. */
    public boolean isRestoreItem = false;
    public boolean isCenterLabel = false;
    /** A tap outside the picker closes it. */
    public boolean cancelable = true;

    /** The type is always TYPE_PICKER_OPTIONS here: only option pickers are built. */
    public PickerOptions(int buildType) {
    }
}
