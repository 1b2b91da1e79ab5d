/*
 * Gets a device location on demand and can turn a location into an address. requestLocation
 * reports a cached last-known fix at once. If no fix was found for the chosen provider, it also
 * registers for passive updates, and the first update goes to the same callback and then
 * unregisters this listener. In that path the callback can be called twice, and the first call may
 * carry null. Permissions are not checked here.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;

/**
 * use LocationHelper to locate.
 * <p>
 * please call {@link #requestLocation(LocationCallback)} to obtain location.
 * execute {@link #requestLocation(LocationCallback)} which needs permission check,
 * otherwise will not succeed to obtain location or crash.
 * <p>
 * then to convert location to address, please to call
 * {@link #getAddressFromLocation(Context, Location)}.
 */
public class LocationHelper implements LocationListener {
	public Context context;
	public LocationManager locationManager;
	/**
	 * Each requestLocation call replaces this callback, so a pending passive update goes only to
	 * the newest one.
	 */
	public LocationCallback listener;

	public interface LocationCallback{
		void onLocationReceived(Location location);
	}

	public LocationHelper(Context context){
		this.context = context;
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	@SuppressLint("SetTextI18n")
	public static Address getAddressFromLocation(Context context, Location location) {
		Geocoder geocoder = new Geocoder(context);
		Geocoder.isPresent();

		try {
			List<Address> addressList = geocoder.getFromLocation(
					location.getLatitude(), location.getLongitude(), 1);

			if(addressList.size() > 0) {
				return addressList.get(0);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * need permission check.
	 */
	@SuppressLint("MissingPermission")
	public void requestLocation(LocationCallback listener) {
		this.listener = listener;

		Criteria criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_FINE);//定位的精度
		criteria.setAltitudeRequired(false);//获取海拔信息
		criteria.setBearingRequired(false);//获取方位信息
		criteria.setCostAllowed(true);//允许付费服务获取定位信息
		criteria.setPowerRequirement(Criteria.POWER_LOW);//电力的需求量

		// With enabledOnly true, only enabled providers are considered. A null or empty result
		// falls back to the network provider, and only if that provider is enabled.
		String provider = locationManager.getBestProvider(criteria, true);

		Location location = null;
		if (TextUtils.isEmpty(provider)) {
			if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
				location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			}
		} else {
			location = locationManager.getLastKnownLocation(provider);
		}

		if (location == null) {
			// The passive provider returns a fix that other requests obtained. It can still be
			// null, and the callback receives it anyway before a live update is awaited.
			location = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
			if (listener != null) {
				listener.onLocationReceived(location);
			}

			// Updates arrive at least 60,000 ms and 50 m apart. This overload delivers on the
			// calling thread's Looper, so it must be called from a thread that has one.
			locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 60 * 1000, 50, this);
		} else {

			if (listener != null) {
				listener.onLocationReceived(location);
			}
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		LogUtil2.log( "location : onLocationChanged");

		if (listener != null) {
			listener.onLocationReceived(location);
		}

		// Unregistering after the first delivered fix makes the passive request one-shot.
		locationManager.removeUpdates(this);
	}

	@Override
	public void onProviderDisabled(String provider) {

		LogUtil2.log( "location : " + provider + " onProviderDisabled");
	}

	@Override
	public void onProviderEnabled(String provider) {

		LogUtil2.log( "location : " + provider + " onProviderEnabled");
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

		LogUtil2.log( "location : " + provider + " onStatusChanged. status = " + status);
	}
}
