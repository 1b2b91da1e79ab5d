// Stand-in for the Kuaishou open SDK's event listener. Events come from the Kuaishou app, which is
// never installed here, so the stand-in sends none.
package com.kwai.opensdk.sdk.openapi;

import com.kwai.opensdk.sdk.model.base.BaseResp;

public interface IKwaiAPIEventListener {

    default void handleResponse(BaseResp resp) {
    }
}
