package com.zenrovo.sdk.model;

import androidx.annotation.Keep;

/**
 * Clockwise rotation of the input frame, handed to the native renderer as degrees.
 */
@Keep
public enum MtRotation {
    CLOCKWISE_0(0),
    CLOCKWISE_90(90),
    CLOCKWISE_270(270);

    private final int value;

    MtRotation(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
