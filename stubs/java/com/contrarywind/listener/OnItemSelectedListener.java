// Replaces the wheelview of Android-PickerView (com.contrarywind:wheelview, not served): called when a
// wheel settles on an item.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
