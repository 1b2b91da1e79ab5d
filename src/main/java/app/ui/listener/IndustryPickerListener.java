/*
 * Handles a pick from the industry options picker. Only the first-level index is used to find the
 * industry. Its display text is written into the hint of the selected info row and into the user
 * info, and then the activity submits the user info.
 */
package app.ui.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import net.garrinix.cuthome.bean.IndustryBean;
import net.garrinix.cuthome.ui.activity.UserInfoActivity;

public class IndustryPickerListener implements OnOptionsSelectListener {

    public final UserInfoActivity activity;

    public IndustryPickerListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        IndustryBean.DataBean bean = activity.industryList.get(options1);
        // A null entry at that index turns the pick into a no-op: the row, the user info and the
        // submit step are all left untouched.
        if (bean != null) {
            String industry = bean.getPickerViewText();

            // 设置行业信息
            activity.infoItems.get(activity.selectedIndex).setHintStr(industry);
            activity.infoAdapter.notifyDataSetChanged();

            // 提交数据
            activity.userInfo.setIndustry(industry);
            activity.submitUserInfo();
        }
    }
}
