package com.zenrovo.sdk.net;

/**
 * The licence server's reply; data carries the key and the message to show.
 */
public class AuthResult {

    private AuthResultData data;

    public AuthResultData getData() {
        return data;
    }

    public void setData(AuthResultData data) {
        this.data = data;
    }
}
