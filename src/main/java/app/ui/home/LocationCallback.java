/*
 * Turns a location fix into an address. When both admin area and locality are present, it stores
 * the admin area as the fragment's selected province and shows it in the city filter, leaving
 * selectedCity unchanged.
 */
package app.ui.home;

import android.location.Address;
import android.location.Location;
import android.text.TextUtils;

import app.util2.LocationHelper;
import app.util2.LogUtil2;

public class LocationCallback implements LocationHelper.LocationCallback {
	public final QrCodeFragment fragment;

	public LocationCallback(QrCodeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLocationReceived(Location location) {
		if (null == location) {
			return;
		}
		Address address = LocationHelper.getAddressFromLocation(fragment.activity, location);
		if (null == address || TextUtils.isEmpty(address.getAdminArea()) || TextUtils.isEmpty(address.getLocality())) {
			return;
		}
		String city = address.getAdminArea();
		LogUtil2.log("==========定位：" + city + " " + address.getLocality());
		fragment.selectedProvince = city;
		fragment.cityText.setText(city);
	}

}
