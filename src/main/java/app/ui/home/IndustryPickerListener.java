/*
 * Applies an industry choice from an options picker to QrCodeFragment. The first-column index
 * picks an entry of industryList, whose picker text becomes both selectedIndustry and the label
 * text, and then loadQrCodes(false) is called.
 */
package app.ui.home;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import net.garrinix.cuthome.bean.IndustryBean;

/**
 * 行业选择监听器
 */
public class IndustryPickerListener implements OnOptionsSelectListener {
    public final QrCodeFragment owner;

    public IndustryPickerListener(QrCodeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // An index outside industryList throws from get; a null entry at that index is skipped and
        // nothing changes.
        IndustryBean.DataBean industry = owner.industryList.get(options1);
        if (industry != null) {
            String pickItem = industry.getPickerViewText();
            owner.selectedIndustry = pickItem;
            owner.industryText.setText(pickItem);
            owner.loadQrCodes(false);
        }
    }
}
