package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.firebase.a.a_2;
import com.google.firebase.a.b_2;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class oTest {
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
        o bus = new o(executor("default"));
        bus.a(String.class, (b_2<String>) event -> log.add("string " + event.b()));
        bus.a(Integer.class, executor("own"), (b_2<Integer>) event -> log.add("integer " + event.b()));
        bus.a(new a_2<>(String.class, "early"));
        assertEquals(0, log.size());

        bus.a();
        assertEquals(List.of("default", "string early"), log);
        bus.a(new a_2<>(Integer.class, 7));
        assertEquals(List.of("default", "string early", "own", "integer 7"), log);
        bus.a();
        assertEquals(4, log.size());
    }

    @Test
    public void nullsAreRefused() {
        o bus = new o(executor("default"));
        b_2<String> handler = event -> { };
        assertThrows(NullPointerException.class, () -> bus.a(null));
        assertThrows(NullPointerException.class, () -> bus.a(null, handler));
        assertThrows(NullPointerException.class, () -> bus.a(String.class, (b_2<String>) null));
        assertThrows(NullPointerException.class, () -> bus.a(String.class, null, handler));
    }
}
