package com.zenrovo.sdk.model;

import androidx.annotation.Keep;

/**
 * 色调滤镜 (tone filter), passed to MtNative.setToneFilter as its int value.
 * No caller in the app picks one, so no constant is listed.
 */
@Keep
public enum MtToneFilter {
    ;

    private final int value;

    MtToneFilter(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
