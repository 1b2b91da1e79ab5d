/*
 * Accepts a TLS peer only when the requested host name equals one fixed name exactly, letter case
 * included.
 */
package com.zenrovo.sdk.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public class SdkHostnameVerifier implements HostnameVerifier {

    @Override
    public boolean verify(String s, SSLSession sslSession) {

        return s.equals("sdk.vendor.example");

    }

}
