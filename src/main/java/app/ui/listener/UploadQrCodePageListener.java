/*
 * Keeps the QR-code form in order when the user swipes. On each selected page the next button
 * shows the submit label on the last page and the next-step label elsewhere. When a field needed
 * for the earlier pages is missing, the pager is sent back with a toast.
 */
package app.ui.listener;

import androidx.viewpager.widget.ViewPager;

import app.util2.ToastUtils;
import net.garrinix.cuthome.ui.activity.UploadQrCodeActivity;

/**
 * 二维码资料页面
 */
public class UploadQrCodePageListener implements ViewPager.OnPageChangeListener {
    public final UploadQrCodeActivity activity;

    public UploadQrCodePageListener(UploadQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == activity.pageViews.size() - 1) {
            activity.nextButton.setText("提交");
        } else {
            activity.nextButton.setText("下一步");
        }

        // Page 0 has no check. Page 1 needs a nickname, otherwise the pager goes back to page 0.
        // Page 2 and later need location, then industry, otherwise the pager goes back to page 1.
        if (position <= 1) {
            if (position > 0) {
                if (!UploadQrCodeActivity.hasNickname(activity)) {
                    activity.viewPager.setCurrentItem(0);
                    ToastUtils.showShortToast(activity, "请填写昵称哦");
                }
            }
        } else {
            if (!UploadQrCodeActivity.hasLocation(activity)) {
                // When ViewPager reports this jump as a new selection of page 1, the nickname
                // check above runs as well.
                activity.viewPager.setCurrentItem(1);
                ToastUtils.showShortToast(activity, "请选择城市哦");
            } else if (!UploadQrCodeActivity.hasIndustry(activity)) {
                activity.viewPager.setCurrentItem(1);
                ToastUtils.showShortToast(activity, "请选择行业哦");
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
