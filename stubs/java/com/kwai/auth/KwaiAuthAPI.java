// Stand-in for the Kuaishou sign-in SDK: signing in needs the Kuaishou app, which is never
// installed here, so every request ends in onFailed with the "no app" message.
package com.kwai.auth;

import android.app.Activity;
import android.app.Application;

import com.kwai.auth.login.kwailogin.KwaiAuthRequest;

public class KwaiAuthAPI {

    public static final int CODE_NO_APP = -1;
    public static final String CODE_CANCEL_NO_APP = "CODE_CANCEL_NO_APP";

    private static KwaiAuthAPI instance;

    public Application application;

    public static synchronized void init(Application application) {
        getInstance().application = application;
    }

    public static synchronized KwaiAuthAPI getInstance() {
        if (instance == null) {
            instance = new KwaiAuthAPI();
        }
        return instance;
    }

    /** Reports, for the first app the request names, that it is not installed. */
    public void sendRequest(Activity activity, KwaiAuthRequest request, ILoginListener listener) {
        String domain = request.platformArray != null && request.platformArray.length > 0
                ? request.platformArray[0] : "";
        listener.onFailed(domain, CODE_NO_APP, CODE_CANCEL_NO_APP);
    }
}
