// Replaces the wheelview of Android-PickerView (com.contrarywind:wheelview, not served): an item that
// gives the text a wheel shows for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
