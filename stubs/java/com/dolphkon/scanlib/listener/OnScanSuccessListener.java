// Stand-in for the QR scan library: called with the text a scan read.
package com.dolphkon.scanlib.listener;

public interface OnScanSuccessListener {

    void onSuccess(String type, String result);
}
