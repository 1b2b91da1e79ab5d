/*
 * Fills timeList with entries spaced ten minutes apart, running from the start of the current hour
 * to midnight ending the third day after today. It then gives that list to the picker for both its
 * start and end wheels.
 */
package app.ui.listener;

import com.bigkoo.pickerview.view.OptionsPickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.garrinix.cuthome.bean.PickerTimeInfo;
import net.garrinix.cuthome.ui.activity.UploadLiveActivity;

/**
 * 时间选择器初始化
 */
public class TimePickerInitRunnable implements Runnable {
    public final UploadLiveActivity activity;

    public TimePickerInitRunnable(UploadLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Calendar currentDate = Calendar.getInstance();

        Calendar endDate = Calendar.getInstance();
        // Hour 24 rolls over to 00:00 of the next day because Calendar is lenient, and adding 3
        // days gives the exclusive end; on day D that is D+4 00:00.
        endDate.set(Calendar.HOUR_OF_DAY, 24);
        endDate.set(Calendar.MINUTE, 0);
        endDate.set(Calendar.SECOND, 0);
        endDate.add(Calendar.DATE, 3); // 3天后

        // Only minutes and seconds are cleared, so the first entry is the start of the current
        // hour even if that time has passed. At 14:37 the first entry is 14:00, and the loop
        // yields 6 × (10 + 72) = 492 entries.
        currentDate.set(Calendar.MINUTE, 0);
        currentDate.set(Calendar.SECOND, 0);
        while (currentDate.before(endDate)) {
            PickerTimeInfo pickerTimeInfo = new PickerTimeInfo();

            SimpleDateFormat simpleDateFormat_1 = new SimpleDateFormat("MM-dd HH:mm");
            Date currentDateTemp = currentDate.getTime();
            pickerTimeInfo.setText(simpleDateFormat_1.format(currentDateTemp));

            SimpleDateFormat simpleDateFormat_2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            pickerTimeInfo.setTimeText(simpleDateFormat_2.format(currentDateTemp));
            pickerTimeInfo.setTimestamp(currentDate.getTimeInMillis());

            // Entries are appended, so timeList has to be empty beforehand or the entries repeat.
            activity.timeList.add(pickerTimeInfo);
            currentDate.add(Calendar.MINUTE, 10); // 10分钟
        }

        // 时间：开始与结束两列使用同一份数据，不联动
        OptionsPickerView picker = activity.timePicker;
        // Both wheel adapters wrap this same list object, so an index from either wheel is an
        // index into timeList. The third wheel is hidden; only start and end columns are used.
        List list = activity.timeList;
        picker.setNPicker(list, list, null);
    }
}
