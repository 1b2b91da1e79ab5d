// Stand-in for the Kuaishou open SDK's config and its builder (setter names keep the SDK's
// spelling).
package com.kwai.opensdk.sdk.model.base;

public class OpenSdkConfig {

    public final boolean goToMarketAppNotInstall;
    public final boolean goToMarketAppVersionNotSupport;
    public final boolean newTaskFlag;
    public final boolean clearTaskFlag;
    public final boolean showDefaultLoading;

    OpenSdkConfig(Builder builder) {
        this.goToMarketAppNotInstall = builder.goToMarketAppNotInstall;
        this.goToMarketAppVersionNotSupport = builder.goToMarketAppVersionNotSupport;
        this.newTaskFlag = builder.newTaskFlag;
        this.clearTaskFlag = builder.clearTaskFlag;
        this.showDefaultLoading = builder.showDefaultLoading;
    }

    public static class Builder {

        private boolean goToMarketAppNotInstall;
        private boolean goToMarketAppVersionNotSupport;
        private boolean newTaskFlag;
        private boolean clearTaskFlag;
        private boolean showDefaultLoading;

        public Builder setGoToMargetAppNotInstall(boolean value) {
            goToMarketAppNotInstall = value;
            return this;
        }

        public Builder setGoToMargetAppVersionNotSupport(boolean value) {
            goToMarketAppVersionNotSupport = value;
            return this;
        }

        public Builder setSetNewTaskFlag(boolean value) {
            newTaskFlag = value;
            return this;
        }

        public Builder setSetClearTaskFlag(boolean value) {
            clearTaskFlag = value;
            return this;
        }

        public Builder setShowDefaultLoading(boolean value) {
            showDefaultLoading = value;
            return this;
        }

        public OpenSdkConfig build() {
            return new OpenSdkConfig(this);
        }
    }
}
