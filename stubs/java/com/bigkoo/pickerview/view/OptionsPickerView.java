// Replaces Android-PickerView 4.x (not served): a picker of up to three wheels, linked (setPicker: the
// second wheel lists the children of the first wheel's item, the third those of the second) or not
// (setNPicker: three independent lists). Confirm reports the three indices to the
// OnOptionsSelectListener and closes the picker; cancel only closes it.
package com.bigkoo.pickerview.view;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {
    protected final WheelView wv_option1;
    protected final WheelView wv_option2;
    protected final WheelView wv_option3;
    protected final TextView btnSubmit;
    protected final TextView btnCancel;
    protected final TextView tvTitle;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        float density = context.getResources().getDisplayMetrics().density;

        RelativeLayout titleBar = new RelativeLayout(context);
        titleBar.setBackgroundColor(pickerOptions.bgColorTitle);
        btnCancel = titleButton(pickerOptions.textContentCancel, pickerOptions.textColorCancel, density);
        btnSubmit = titleButton(pickerOptions.textContentConfirm, pickerOptions.textColorConfirm, density);
        btnCancel.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleBar.addView(btnCancel, cancelParams);
        RelativeLayout.LayoutParams submitParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        submitParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        titleBar.addView(btnSubmit, submitParams);
        tvTitle = new TextView(context);
        tvTitle.setText(pickerOptions.textContentTitle == null ? "" : pickerOptions.textContentTitle);
        tvTitle.setTextColor(pickerOptions.textColorTitle);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, pickerOptions.textSizeTitle);
        tvTitle.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleBar.addView(tvTitle, titleParams);
        contentContainer.addView(titleBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wv_option1 = wheel(pickerOptions.cyclic1);
        wv_option2 = wheel(pickerOptions.cyclic2);
        wv_option3 = wheel(pickerOptions.cyclic3);
        for (WheelView wheel : new WheelView[]{wv_option1, wv_option2, wv_option3}) {
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        contentContainer.addView(wheels, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView titleButton(String text, int color, float density) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeSubmitCancel);
        button.setGravity(Gravity.CENTER);
        int pad = (int) (16 * density);
        button.setPadding(pad, 0, pad, 0);
        return button;
    }

    private WheelView wheel(boolean cyclic) {
        WheelView wheel = new WheelView(context);
        wheel.setTextSize(mPickerOptions.textSizeContent);
        wheel.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
        wheel.setItemsVisibleCount(mPickerOptions.itemsVisibleCount);
        wheel.setAlphaGradient(mPickerOptions.isAlphaGradient);
        wheel.setTypeface(mPickerOptions.font);
        wheel.setDividerColor(mPickerOptions.dividerColor);
        wheel.setTextColorCenter(mPickerOptions.textColorCenter);
        wheel.setTextColorOut(mPickerOptions.textColorOut);
        wheel.setCyclic(cyclic);
        return wheel;
    }

    /** Linked wheels: options2Items.get(i) are the children of options1Items.get(i), and so on. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wv_option1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        wv_option1.setCurrentItem(0);
        wv_option2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wv_option3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        wv_option1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                refreshLinked(mPickerOptions.isRestoreItem);
            }
        });
        wv_option2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                refreshThird(mPickerOptions.isRestoreItem);
            }
        });
        wv_option3.setOnItemSelectedListener(null);
        refreshLinked(true);
    }

    private void refreshLinked(boolean restore) {
        int first = wv_option1.getCurrentItem();
        if (options2Items != null) {
            List<T> children = first < options2Items.size() ? options2Items.get(first) : null;
            int keep = restore ? 0 : wv_option2.getCurrentItem();
            wv_option2.setAdapter(new ArrayWheelAdapter<>(children));
            wv_option2.setCurrentItem(keep);
        }
        refreshThird(restore);
    }

    private void refreshThird(boolean restore) {
        if (options3Items == null) {
            return;
        }
        int first = wv_option1.getCurrentItem();
        int second = wv_option2.getCurrentItem();
        List<List<T>> level = first < options3Items.size() ? options3Items.get(first) : null;
        List<T> children = level != null && second < level.size() ? level.get(second) : null;
        int keep = restore ? 0 : wv_option3.getCurrentItem();
        wv_option3.setAdapter(new ArrayWheelAdapter<>(children));
        wv_option3.setCurrentItem(keep);
    }

    /** Independent wheels, each over its own list; a null list hides its wheel. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        WheelView[] wheels = {wv_option1, wv_option2, wv_option3};
        List[] lists = {options1Items, options2Items, options3Items};
        for (int i = 0; i < 3; i++) {
            wheels[i].setOnItemSelectedListener(null);
            if (lists[i] == null) {
                wheels[i].setVisibility(View.GONE);
            } else {
                wheels[i].setAdapter(new ArrayWheelAdapter<>(lists[i]));
                wheels[i].setCurrentItem(0);
                wheels[i].setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == btnSubmit && mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wv_option1.getCurrentItem(),
                    wv_option2.getCurrentItem(), wv_option3.getCurrentItem(), v);
        }
        dismiss();
    }
}
