package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads AdRequest. */
public class c_2 {

    /** The builder. */
    public static class a_2 {

        public c_2 a() {
            return new c_2();
        }
    }
}
