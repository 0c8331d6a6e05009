package com.google.firebase.a;

/** Stand-in for Firebase's Publisher. */
public interface d {
    void a(a_2<?> event);
}
