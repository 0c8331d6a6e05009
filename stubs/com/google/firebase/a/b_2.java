package com.google.firebase.a;

/** Stand-in for Firebase's EventHandler. */
public interface b_2<T> {
    void a(a_2<T> event);
}
