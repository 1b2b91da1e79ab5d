/*
 * Applies a choice from the gender picker on the user info screen. The picked entry's text becomes
 * the hint of the currently selected row and is stored as the user's gender, and then the user
 * info is submitted.
 */
package app.ui.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import net.garrinix.cuthome.bean.GenderBean;
import net.garrinix.cuthome.ui.activity.UserInfoActivity;

public class GenderPickerListener implements OnOptionsSelectListener {
    public final UserInfoActivity activity;

    public GenderPickerListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        GenderBean.DataBean genderBean = activity.genderList.get(options1);
        // A null entry makes the pick do nothing; only the first index is used.
        if (genderBean != null) {
            String gender = genderBean.getPickerViewText();
            activity.infoItems.get(activity.selectedIndex).setHintStr(gender);
            activity.infoAdapter.notifyDataSetChanged();

            activity.userInfo.setGender(gender);

            activity.submitUserInfo();
        }
    }
}
