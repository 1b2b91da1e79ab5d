/*
 * Takes the industry picked in the one-level picker on the QR-code upload screen. It stores the
 * item's display text in the upload data and shows it in the industry label.
 */
package app.ui.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import net.garrinix.cuthome.bean.IndustryBean;
import net.garrinix.cuthome.ui.activity.UploadQrCodeActivity;

/**
 * 行业类型选择器监听
 */
public class IndustryPickListener implements OnOptionsSelectListener {
    public final UploadQrCodeActivity activity;

    public IndustryPickListener(UploadQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // Only options1 matters; a null entry at that index leaves both the data and the label
        // unchanged.
        IndustryBean.DataBean industryData = activity.industryList.get(options1);
        if (industryData == null) {
            return;
        }

        String selectedPickerViewText = industryData.getPickerViewText();

        // 存储选中的行业
        activity.uploadData.setIndustry(selectedPickerViewText);

        // 显示到文本控件
        activity.industryText.setText(selectedPickerViewText);
    }
}
