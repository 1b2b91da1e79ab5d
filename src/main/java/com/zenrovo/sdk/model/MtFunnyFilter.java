package com.zenrovo.sdk.model;

import androidx.annotation.Keep;

/**
 * 搞怪滤镜 (funny filter), passed to MtNative.setFunnyFilter as its int value.
 * No caller in the app picks one, so no constant is listed.
 */
@Keep
public enum MtFunnyFilter {
    ;

    private final int value;

    MtFunnyFilter(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
