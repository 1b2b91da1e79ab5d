package com.zenrovo.sdk.net;

import androidx.annotation.Keep;

/**
 * The authorisation server's answer to MtSDK.initSDK, parsed by Gson; its data carries the key,
 * the toast texts and the resource URL.
 */
@Keep
public class AuthResult {

    private AuthResultData data;

    public AuthResultData getData() {
        return data;
    }
}
