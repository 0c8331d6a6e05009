package com.facebook.ads;

/** Stand-in for the Audience Network's AdError. */
public class AdError {
}
