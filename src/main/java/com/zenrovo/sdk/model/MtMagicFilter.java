package com.zenrovo.sdk.model;

import androidx.annotation.Keep;

/**
 * 滤镜种类 (magic filter), passed to MtNative.setMagicFilter as its int value.
 * No caller in the app picks one, so no constant is listed.
 */
@Keep
public enum MtMagicFilter {
    ;

    private final int value;

    MtMagicFilter(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
