/*
 * Handles a confirmed pick in the two-level province and city picker on the user info screen. It
 * looks up both entries by the picker indices, shows them joined as "province-city" in the
 * currently selected info row, stores them in the user info and submits it.
 */
package app.ui.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import net.garrinix.cuthome.bean.AreaBean;
import net.garrinix.cuthome.ui.activity.UserInfoActivity;

public class AreaPickerListener implements OnOptionsSelectListener {
    public final UserInfoActivity activity;

    public AreaPickerListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        AreaBean.DataBean provinceItem = activity.areaList.get(options1);
        // The city is looked up through the province index, so areaChildren must stay parallel to
        // areaList; options3 is ignored.
        AreaBean.DataBean.ChildrenBean cityItem = activity.areaChildren.get(options1).get(options2);
        if (provinceItem != null && cityItem != null) {
            String provinceName = provinceItem.getPickerViewText();
            String cityName = cityItem.getPickerViewText();

            activity.infoItems.get(activity.selectedIndex).setHintStr(provinceName + "-" + cityName);
            activity.infoAdapter.notifyDataSetChanged();

            activity.userInfo.setProvince(provinceName);
            activity.userInfo.setCity(cityName);

            activity.submitUserInfo();
        }
    }
}
