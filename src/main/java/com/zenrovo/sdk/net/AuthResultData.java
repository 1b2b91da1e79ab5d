package com.zenrovo.sdk.net;

import com.zenrovo.sdk.model.MtToast;

/**
 * The licence key for the native library, the message (toast) the SDK reports and a url text.
 */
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

    public void setKey(String key) {
        this.key = key;
    }

    public void setToast(MtToast toast) {
        this.toast = toast;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
