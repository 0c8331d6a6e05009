/*
 * Routes each published event to the handlers registered for its exact class, each running on the
 * executor it was subscribed with. Until enablePublishingAndFlushPending() runs, publish only
 * queues; that call then replays the queue through publish, and later events go straight out. The
 * outer handler map and the queue are guarded by this object's monitor. Each per-type handler map
 * is concurrent, so dispatch can walk it without the lock. Lookup is by exact class, so a handler
 * for a supertype never receives a subclass's events.
 */
package com.google.firebase.components;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class EventBus implements Subscriber, Publisher {
  private final Executor defaultExecutor;
  /**
   * Touched only inside synchronized methods. Each inner map keeps one executor per handler, so
   * subscribing the same handler twice for a type leaves one entry holding the latest executor.
   */
  private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>>
      handlerMap = new HashMap<>();
  // Events published before enablePublishingAndFlushPending() is called are held here; null once
  // they have been dispatched.
  private Queue<Event<?>> pendingEvents = new ArrayDeque<>();

  EventBus(Executor executor) {
    this.defaultExecutor = executor;
  }

  /**
   * Returns the live ConcurrentHashMap entry set. A handler registered during dispatch causes no
   * ConcurrentModificationException.
   */
  private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> getHandlers(Event<?> event) {
    Map<EventHandler<Object>, Executor> map = this.handlerMap.get(event.getType());
    if (map == null)
      return Collections.emptySet();
    return map.entrySet();
  }

  /**
   * Swaps the queue out under the lock and dispatches outside it, so handlers never run while this
   * object's monitor is held. Later calls find pendingEvents null and do nothing, and from then on
   * publish(event) dispatches directly.
   */
  final void enablePublishingAndFlushPending() {
    Queue<Event<?>> queue = null;
    synchronized(this) {
      if (this.pendingEvents != null) {
        queue = this.pendingEvents;
        this.pendingEvents = null;
      }
    }
    if (queue != null) {
      for (Event<?> event : queue) {
        publish(event);
      }
    }
  }

  /**
   * While pendingEvents is non-null the event is only queued. Otherwise each handler registered for
   * event.getType() runs on its own executor.
   */
  public void publish(Event<?> event) {
    Preconditions.checkNotNull(event);
    synchronized(this) {
      if (this.pendingEvents != null) {
        this.pendingEvents.add(event);
        return;
      }
    }
    // The handler set is fetched under the lock, but the loop and the execute calls run after the
    // synchronized block ends, so a slow executor never blocks subscribers or other publishers.
    Iterator<Map.Entry<EventHandler<Object>, Executor>> iterator = getHandlers(event).iterator();
    while(iterator.hasNext()) {
    	Map.Entry<EventHandler<Object>, Executor> entry = iterator.next();
      // The cast is unchecked; it holds because subscribe files each handler under the type it was
      // registered for.
      entry.getValue().execute(() -> entry.getKey().handle((Event<Object>) event));
    }
  }

  @Override
  public <T> void subscribe(Class<T> type, EventHandler<? super T> handler) {
    subscribe(type, this.defaultExecutor, handler);
  }

  @Override
  public synchronized <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> handler) {
    Preconditions.checkNotNull(type);
    Preconditions.checkNotNull(handler);
    Preconditions.checkNotNull(executor);
    // The inner map is created lazily on the first subscription for a type. Until then getHandlers
    // returns an empty set and publish delivers nothing.
    if (!this.handlerMap.containsKey(type))
      this.handlerMap.put(type, new ConcurrentHashMap<>());
    this.handlerMap.get(type).put((EventHandler<Object>) handler, executor);
  }
}
