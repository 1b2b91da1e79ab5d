package com.zenrovo.sdk.net;

import androidx.annotation.Keep;

import com.zenrovo.sdk.model.MtToast;

/**
 * The data part of AuthResult: the key handed to native authorisation, the init toast texts and
 * the resource base URL.
 */
@Keep
public class AuthResultData {

    private String key;
    private MtToast toast;
    private String url;

    public String getKey() {
        return key;
    }

    public MtToast getToast() {
        return toast;
    }

    public String getUrl() {
        return url;
    }
}
