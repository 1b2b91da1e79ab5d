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
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // Both indices read the same timeList, so the first two picker options are the start and
        // end slots.
        PickerTimeInfo pickerTimeInfo = activity.timeList.get(options1);
        PickerTimeInfo pickerTimeInfo_2 = activity.timeList.get(option2);
        if (pickerTimeInfo != null && pickerTimeInfo_2 != null) {
            // Equal times are rejected as well, because the end must be strictly later. Nothing is
            // written when the choice is rejected.
            if (pickerTimeInfo.getTimestamp() >= pickerTimeInfo_2.getTimestamp()) {
                ToastUtils.showShortToast(activity, "结束时间应大于开始时间");
                return;
            }

            String hintValue_1 = pickerTimeInfo.getPickerViewText();
            String hintValue_2 = pickerTimeInfo_2.getPickerViewText();

            // selectedIndex must be a valid index into infoList.
            activity.infoList.get(activity.selectedIndex).setHintStr(hintValue_1 + " - " + hintValue_2);
            activity.infoAdapter.notifyDataSetChanged();

            activity.liveData.setBegin_time(pickerTimeInfo.getTimeText());
            activity.liveData.setEnd_time(pickerTimeInfo_2.getTimeText());
        }
    }
}
