// Stand-in for the Kuaishou sign-in SDK's request and its builder.
package com.kwai.auth.login.kwailogin;

public class KwaiAuthRequest {

    public final String state;
    public final String authMode;
    public final int loginType;
    public final String[] platformArray;

    KwaiAuthRequest(Builder builder) {
        this.state = builder.state;
        this.authMode = builder.authMode;
        this.loginType = builder.loginType;
        this.platformArray = builder.platformArray;
    }

    public static class Builder {

        private String state;
        private String authMode;
        private int loginType;
        private String[] platformArray;

        public Builder setState(String state) {
            this.state = state;
            return this;
        }

        public Builder setAuthMode(String authMode) {
            this.authMode = authMode;
            return this;
        }

        public Builder setLoginType(int loginType) {
            this.loginType = loginType;
            return this;
        }

        public Builder setPlatformArray(String[] platformArray) {
            this.platformArray = platformArray;
            return this;
        }

        public KwaiAuthRequest build() {
            return new KwaiAuthRequest(this);
        }
    }
}
