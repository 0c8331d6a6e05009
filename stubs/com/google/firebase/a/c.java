package com.google.firebase.a;

import java.util.concurrent.Executor;

/** Stand-in for Firebase's Subscriber. */
public interface c {
    <T> void a(Class<T> type, b_2<? super T> handler);

    <T> void a(Class<T> type, Executor executor, b_2<? super T> handler);
}
