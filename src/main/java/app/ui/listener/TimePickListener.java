/*
 * Handles a choice in the two-wheel time picker. Both wheel indexes point into the activity's
 * timeList, and a pair is rejected with a toast unless start is earlier than end. A valid pair
 * updates the selected row's hint and the begin and end times of the live data.
 */
package app.ui.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import net.garrinix.cuthome.bean.PickerTimeInfo;
import net.garrinix.cuthome.ui.activity.UploadLiveActivity;

import app.util2.ToastUtils;

public class TimePickListener implements OnOptionsSelectListener {
    public final UploadLiveActivity activity;

    public TimePickListener(UploadLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int startIndex, int endIndex, int options3, View v) {
        PickerTimeInfo startTime = activity.timeList.get(startIndex);
        PickerTimeInfo endTime = activity.timeList.get(endIndex);
        if (startTime != null && endTime != null) {
            // Equal times are rejected too; with both wheels on the same entry, nothing changes.
            if (startTime.getTimestamp() >= endTime.getTimestamp()) {
                ToastUtils.showShortToast(activity, "结束时间应大于开始时间");
                return;
            }

            String startText = startTime.getPickerViewText();
            String endText = endTime.getPickerViewText();

            // The row shows the short picker texts, while liveData below gets the full date-time
            // texts.
            activity.infoList.get(activity.selectedIndex).setHintStr(startText + " - " + endText);
            activity.infoAdapter.notifyDataSetChanged();

            activity.liveData.setBegin_time(startTime.getTimeText());
            activity.liveData.setEnd_time(endTime.getTimeText());
        }
    }
}
