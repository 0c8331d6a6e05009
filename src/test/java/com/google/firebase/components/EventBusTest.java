/*
 * Checks EventBus buffering and dispatch using executors that run each task inline and first write
 * their own name to the shared log. The log therefore records both which executor ran a handler
 * and the order in which handlers ran.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class EventBusTest {
    private final List<String> log = new ArrayList<>();

    /** Runs each task at once, noting which executor ran it. */
    private Executor executor(String name) {
        return task -> {
            log.add(name);
            task.run();
        };
    }

    @Test
    public void holdsEventsUntilStartedThenDeliversToHandlersOfTheType() {
        EventBus bus = new EventBus(executor("default"));
        bus.subscribe(String.class, (EventHandler<String>) event -> log.add("string " + event.getPayload()));
        bus.subscribe(Integer.class, executor("own"),
                (EventHandler<Integer>) event -> log.add("integer " + event.getPayload()));
        bus.publish(new Event<>(String.class, "early"));
        assertEquals(0, log.size());

        // Flushing delivers the one queued String event through the default executor. The Integer
        // handler stays silent because lookup uses the exact type.
        bus.enablePublishingAndFlushPending();
        assertEquals(List.of("default", "string early"), log);
        // After the flush, publish dispatches at once through the handler's own executor, adding
        // "own" and "integer 7".
        bus.publish(new Event<>(Integer.class, 7));
        assertEquals(List.of("default", "string early", "own", "integer 7"), log);
        // The second call finds no queue and delivers nothing, so the log stays at four entries.
        bus.enablePublishingAndFlushPending();
        assertEquals(4, log.size());
    }

    @Test
    public void nullsAreRefused() {
        EventBus bus = new EventBus(executor("default"));
        EventHandler<String> handler = event -> { };
        // Each null argument fails a Preconditions check before any queue or map is touched.
        assertThrows(NullPointerException.class, () -> bus.publish(null));
        assertThrows(NullPointerException.class, () -> bus.subscribe(null, handler));
        assertThrows(NullPointerException.class, () -> bus.subscribe(String.class, (EventHandler<String>) null));
        assertThrows(NullPointerException.class, () -> bus.subscribe(String.class, null, handler));
    }
}
