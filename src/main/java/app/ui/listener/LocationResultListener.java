/*
 * Turns a received location into a province and a city using LocationHelper's address lookup. It
 * writes them into the upload screen's data, logs them and shows them joined by a space.
 */
package app.ui.listener;

import android.location.Address;
import android.location.Location;
import android.text.TextUtils;

import app.util2.LocationHelper;
import app.util2.LogUtil2;
import net.garrinix.cuthome.ui.activity.UploadQrCodeActivity;

/**
 * 获取到地理位置之后的监听器
 */
public class LocationResultListener implements LocationHelper.LocationCallback {
    public final UploadQrCodeActivity activity;

    public LocationResultListener(UploadQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationReceived(Location location) {
        if (location == null) {
            return;
        }

        Address address = LocationHelper.getAddressFromLocation(activity.context, location);

        // The admin area and the locality must both be present; a partial address is dropped
        // whole, so province and city are always written together.
        if (address == null || TextUtils.isEmpty(address.getAdminArea()) || TextUtils.isEmpty(address.getLocality())) {
            return;
        }

        String province = address.getAdminArea();
        String city = address.getLocality();

        activity.uploadData.setProvince(province);
        activity.uploadData.setCity(city);

        // 显示定位到的地址
        LogUtil2.log("==========定位：" + province + " " + city);
        activity.locationText.setText(province + " " + city);
    }
}
