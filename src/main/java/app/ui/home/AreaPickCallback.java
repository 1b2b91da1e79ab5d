/*
 * Handles an area-picker choice for a QrCodeFragment. The first two option indices select a
 * province entry and one of its child cities from the fragment's parallel lists. Both names are
 * stored on the fragment and the city name is shown. The QR codes are then reloaded with
 * loadQrCodes(false); the load-more listener passes true instead.
 */
package app.ui.home;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import net.garrinix.cuthome.bean.AreaBean;

public class AreaPickCallback implements OnOptionsSelectListener {
    public final QrCodeFragment fragment;

    public AreaPickCallback(QrCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionsSelect(int i, int i2, int i3, View view) {
        QrCodeFragment qrCodeFragment = this.fragment;
        AreaBean.DataBean dataBean = qrCodeFragment.areaList.get(i);
        // childAreaList is indexed by the same province index i as areaList. The third index i3 is
        // not read, so only two picker levels take effect.
        AreaBean.DataBean.ChildrenBean childrenBean = qrCodeFragment.childAreaList.get(i).get(i2);
        if (dataBean != null && childrenBean != null) {
            String text0 = dataBean.getPickerViewText();
            String text1 = childrenBean.getPickerViewText();
            qrCodeFragment.selectedProvince = text0;
            qrCodeFragment.selectedCity = text1;
            qrCodeFragment.cityText.setText(text1);
            qrCodeFragment.loadQrCodes(false);
        }
    }
}
