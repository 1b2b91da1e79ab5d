package com.zenrovo.sdk.model;

import androidx.annotation.Keep;

/**
 * Pixel format of the frames given to renderPixels, passed to MtNative.initRenderPixels as its int value.
 * No caller in the app picks one, so no constant is listed.
 */
@Keep
public enum MtPixelsFormat {
    ;

    private final int value;

    MtPixelsFormat(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
