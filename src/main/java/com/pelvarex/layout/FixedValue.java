package com.pelvarex.layout;

/**
 * A value that is always the same number.
 */
public final class FixedValue extends Value {

    final float value;

    public FixedValue(float value) {
        this.value = value;
    }
}
