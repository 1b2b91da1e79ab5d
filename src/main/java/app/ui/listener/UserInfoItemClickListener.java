/*
 * Routes taps on the user info list by row position. Rows 0 to 3 open a single-field edit screen
 * with a title, a field label and a request code, and rows 4 to 6 show the gender, area or
 * industry picker. The tapped position is stored in selectedIndex first, so it is set before any
 * screen or picker opens.
 */
package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import net.garrinix.cuthome.bean.EditSingleInfo;
import net.garrinix.cuthome.ui.activity.UserInfoActivity;

/**
 * 用户信息列表点击监听器
 */
public class UserInfoItemClickListener implements OnItemClickListener {
    public final UserInfoActivity activity;

    public UserInfoItemClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        activity.selectedIndex = position;
        // The switch ties list order to behavior, so reordering the rows means updating these
        // cases; positions past 6 only set selectedIndex.
        switch (position) {
            case 0:
                // Each editable field has its own request code, from 12 to 15, passed along with
                // its EditSingleInfo.
                UserInfoActivity.startEditSingleInfo(activity, new EditSingleInfo("修改抖音昵称", "抖音昵称"), 12);
                break;
            case 1:
                UserInfoActivity.startEditSingleInfo(activity, new EditSingleInfo("修改抖音号", "抖音号"), 13);
                break;
            case 2:
                UserInfoActivity.startEditSingleInfo(activity, new EditSingleInfo("修改手机号", "手机号", 2), 14);
                break;
            case 3:
                UserInfoActivity.startEditSingleInfo(activity, new EditSingleInfo("修改简介", "简介", null, true, null, 0), 15);
                break;
            case 4:
                if (activity.genderList != null) activity.genderPicker.show();
                break;
            case 5:
                // The area and industry pickers may still be null, and a tap then does nothing.
                com.bigkoo.pickerview.view.BasePickerView areaPicker = activity.areaPicker;
                if (areaPicker != null) areaPicker.show();
                break;
            case 6:
                com.bigkoo.pickerview.view.BasePickerView industryPicker = activity.industryPicker;
                if (industryPicker != null) industryPicker.show();
                break;
        }
    }
}
