/*
 * Receives the MtSDK init result requested in AppUtils.initSdks and does nothing on either success
 * or failure.
 */
package app.promo;

import com.zenrovo.sdk.MtSDK;

public class SdkInitCallback implements MtSDK.InitCallback {
    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
