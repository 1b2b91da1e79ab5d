// Stand-in for the QR scan library: called when a scan fails. With no camera here nothing fails
// to decode, so the stand-in never calls it.
package com.dolphkon.scanlib.listener;

public interface OnScanFailListener {

    void onFail(String type, String message);
}
