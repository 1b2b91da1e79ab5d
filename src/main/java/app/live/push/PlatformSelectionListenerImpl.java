/*
 * Holds the picker dialog so that PlatformItemClickListener can reach its platform list and
 * adapter.
 */
package app.live.push;

/** 平台选择监听器 */
public class PlatformSelectionListenerImpl implements PlatformListAdapter.PlatformSelectionListener {
    public final PlatformPickerDialog pickerDialog;

    public PlatformSelectionListenerImpl(PlatformPickerDialog pickerDialog) {
        this.pickerDialog = pickerDialog;
    }
}
