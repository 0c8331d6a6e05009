package com.google.firebase.components;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class o implements com.google.firebase.a.c, com.google.firebase.a.d {
  private final Executor c;
  private final Map<Class<?>, ConcurrentHashMap<com.google.firebase.a.b_2<Object>, Executor>>
      a = new HashMap();
  // Events published before a() is called are held here; null once they have been dispatched.
  private Queue<com.google.firebase.a.a_2<?>> b = new ArrayDeque();

  o(Executor executor) {
    this.c = executor;
  }

  /**
   * Returns the live ConcurrentHashMap entry set. A handler registered during dispatch causes no
   * ConcurrentModificationException.
   */
  private synchronized Set<Map.Entry<com.google.firebase.a.b_2<Object>, Executor>> b(com.google.firebase.a.a_2<?> event) {
    Map map;
    map = (Map)this.a.get(event.a());
    if (map == null)
      return Collections.emptySet();
    return map.entrySet();
  }

  /**
   * Swaps the queue out under the lock and dispatches outside it, so handlers never run while this
   * object's monitor is held. Later calls find b null and do nothing, and from then on a(event)
   * dispatches directly.
   */
  final void a() {
    Queue queue = null;
    synchronized(this) {
      if (this.b != null) {
        queue = this.b;
        this.b = null;
      }
    }
    if (queue != null) {
      for (Object event : queue) {
        a((com.google.firebase.a.a_2)event);
      }
    }
  }

  /**
   * While b is non-null the event is only queued. Otherwise each handler registered for event.a()
   * runs on its own executor.
   */
  public void a(com.google.firebase.a.a_2<?> event) {
    com.google.android.gms.common.internal.p.a(event);
    synchronized(this) {
      if (this.b != null) {
        this.b.add(event);
        return;
      }
    }
    Iterator iterator = b(event).iterator();
    while(iterator.hasNext()) {
    	Map.Entry entry = (Map.Entry)iterator.next();
      ((Executor)entry.getValue()).execute(() -> ((com.google.firebase.a.b_2)entry.getKey()).a(event));
    }
  }

  @Override
  public <T> void a(Class<T> type, com.google.firebase.a.b_2<? super T> handler) {
    a(type, this.c, handler);
  }

  @Override
  public synchronized <T> void a(Class<T> type, Executor executor, com.google.firebase.a.b_2<? super T> handler) {
    com.google.android.gms.common.internal.p.a(type);
    com.google.android.gms.common.internal.p.a(handler);
    com.google.android.gms.common.internal.p.a(executor);
    if (!this.a.containsKey(type))
      this.a.put(type, new ConcurrentHashMap());
    ((ConcurrentHashMap)this.a.get(type)).put(handler, executor);
  }
}
