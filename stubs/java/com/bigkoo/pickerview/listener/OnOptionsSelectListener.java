// Replaces Android-PickerView 4.x (com.contrarywind:Android-PickerView, not served): told the picked
// indices of the three wheels when the picker's confirm button is pressed.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
