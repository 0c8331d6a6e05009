package im.ene.toro;

import im.ene.toro.widget.Container;

import java.util.Collections;
import java.util.List;

/** Stand-in for the toro library's PlayerSelector: picks which of the players play. */
public interface b_2 {
    /** Plays the first player. */
    b_2 a = (container, items) -> items.isEmpty() ? items : items.subList(0, 1);
    /** Plays none. */
    b_2 d = (container, items) -> Collections.emptyList();

    List<ToroPlayer> select(Container container, List<ToroPlayer> items);
}
