// Stand-in for the Kuaishou sign-in SDK's result listener.
package com.kwai.auth;

import com.kwai.auth.common.InternalResponse;

public interface ILoginListener {

    void onSuccess(InternalResponse response);

    void onFailed(String domain, int code, String message);

    void onCancel();
}
