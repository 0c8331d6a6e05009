package im.ene.toro;

import im.ene.toro.widget.Container;

import java.util.Collections;
import java.util.List;

/** Stand-in for the toro library's PlayerSelector: picks which of the players play. */
public interface PlayerSelector {
    /** Plays the first player. */
    PlayerSelector DEFAULT = (container, items) -> items.isEmpty() ? items : items.subList(0, 1);
    /** Plays none. */
    PlayerSelector NONE = (container, items) -> Collections.emptyList();

    List<ToroPlayer> select(Container container, List<ToroPlayer> items);
}
