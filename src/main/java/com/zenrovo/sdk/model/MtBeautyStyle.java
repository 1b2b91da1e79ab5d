package com.zenrovo.sdk.model;

import androidx.annotation.Keep;

/**
 * 美颜风格 (beauty style), passed to MtNative.setBeautyStyle as its int value.
 * No caller in the app picks one, so no constant is listed.
 */
@Keep
public enum MtBeautyStyle {
    ;

    private final int value;

    MtBeautyStyle(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
