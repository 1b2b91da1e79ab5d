// Stand-in for the Kuaishou open SDK's response type passed to IKwaiAPIEventListener.
package com.kwai.opensdk.sdk.model.base;

public class BaseResp {
}
