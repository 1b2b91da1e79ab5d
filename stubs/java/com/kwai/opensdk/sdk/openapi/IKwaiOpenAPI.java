// Stand-in for the Kuaishou open SDK's API interface (the method names keep the SDK's spelling).
package com.kwai.opensdk.sdk.openapi;

import com.kwai.opensdk.sdk.model.base.OpenSdkConfig;

public interface IKwaiOpenAPI {

    void setOpenSdkConfig(OpenSdkConfig config);

    void addKwaiAPIEventListerer(IKwaiAPIEventListener listener);

    void removeKwaiAPIEventListerer();
}
