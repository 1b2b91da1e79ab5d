package com.zenrovo.sdk.model;

import androidx.annotation.Keep;

/**
 * 特效滤镜 (effect filter), passed to MtNative.setEffectFilter as its int value.
 * No caller in the app picks one, so no constant is listed.
 */
@Keep
public enum MtEffectFilter {
    ;

    private final int value;

    MtEffectFilter(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
