// Stand-in for the Kuaishou open SDK: it keeps the config and the one registered listener; no
// Kuaishou app is installed here, so no event ever reaches the listener.
package com.kwai.opensdk.sdk.openapi;

import android.content.Context;

import com.kwai.opensdk.sdk.model.base.OpenSdkConfig;

public class KwaiOpenAPI implements IKwaiOpenAPI {

    public final Context context;
    public OpenSdkConfig config;
    public IKwaiAPIEventListener listener;

    public KwaiOpenAPI(Context context) {
        this.context = context;
    }

    @Override
    public void setOpenSdkConfig(OpenSdkConfig config) {
        this.config = config;
    }

    @Override
    public void addKwaiAPIEventListerer(IKwaiAPIEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void removeKwaiAPIEventListerer() {
        this.listener = null;
    }
}
