/*
 * Applies a picked live category. The first wheel's index selects a hot tab, and its picker text
 * becomes both the hint of the currently selected info row and the category of the pending live
 * data.
 */
package app.ui.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import net.garrinix.cuthome.bean.HotTabBean;
import net.garrinix.cuthome.ui.activity.UploadLiveActivity;

public class HotTabPickListener implements OnOptionsSelectListener {
    public final UploadLiveActivity activity;

    public HotTabPickListener(UploadLiveActivity act) {
        activity = act;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        HotTabBean tab = activity.categories.get(options1);
        if(tab != null) {
            String hotTab = tab.getPickerViewText();
            activity.infoList.get(activity.selectedIndex).setHintStr(hotTab);
            // The adapter is notified so that the row redraws with the new hint.
            activity.infoAdapter.notifyDataSetChanged();
            activity.liveData.setCategory(hotTab);
        }
    }
}
