/*
 * Applies a gender choice from an options picker to QrCodeFragment. The first-column index picks
 * an entry of genderList, whose picker text becomes both selectedGender and the label text, and
 * then loadQrCodes(false) is called.
 */
package app.ui.home;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import net.garrinix.cuthome.bean.GenderBean;

/**
 * 性别选择监听器
 */
public class GenderPickerListener implements OnOptionsSelectListener {
    public final QrCodeFragment owner;

    public GenderPickerListener(QrCodeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // An index outside genderList throws from get; a null entry at that index is skipped and
        // nothing changes.
        GenderBean.DataBean gender = owner.genderList.get(options1);
        if (gender != null) {
            String pickItem = gender.getPickerViewText();
            owner.selectedGender = pickItem;
            owner.genderText.setText(pickItem);
            owner.loadQrCodes(false);
        }
    }
}
