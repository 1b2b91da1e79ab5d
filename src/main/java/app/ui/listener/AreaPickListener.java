/*
 * Takes the province and city picked in the area picker on the QR-code upload screen. It stores
 * both names in the screen's upload data and shows them, joined by a space, in the location text.
 */
package app.ui.listener;

import android.annotation.SuppressLint;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import net.garrinix.cuthome.bean.AreaBean;
import net.garrinix.cuthome.ui.activity.UploadQrCodeActivity;

/**
 * 城市选择器的选择监听器
 */
public class AreaPickListener implements OnOptionsSelectListener {
    public final UploadQrCodeActivity activity;

    public AreaPickListener(UploadQrCodeActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        AreaBean.DataBean provinceData = activity.provinces.get(options1);
        // options1 indexes both the province list and the outer city list, and options2 indexes
        // the city inside that list; options3 is ignored, so only two levels are used.
        AreaBean.DataBean.ChildrenBean cityData = activity.cityLists.get(options1).get(options2);

        if (provinceData == null || cityData == null) {
            return;
        }

        String provinceText = provinceData.getPickerViewText();
        String selectedPickerViewText = cityData.getPickerViewText();

        
        // 存储
        activity.uploadData.setProvince(provinceText);
        activity.uploadData.setCity(selectedPickerViewText);

        // 显示所选的地址
        String infoText = provinceText + " " + selectedPickerViewText;
        activity.locationText.setText(infoText);
    }
}
