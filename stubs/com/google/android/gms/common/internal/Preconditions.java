package com.google.android.gms.common.internal;

/** Stand-in for Play services' Preconditions. */
public class Preconditions {

    /** Throws NullPointerException for null, else returns the value. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
