// Stand-in for the Kuaishou sign-in SDK's success response (the authorisation code). The stand-in
// never signs anyone in, so it never hands one out.
package com.kwai.auth.common;

public class InternalResponse {

    private String code;

    public String getCode() {
        return code;
    }
}
