package im.ene.toro.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import im.ene.toro.PlayerSelector;
import im.ene.toro.ToroPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the toro library's Container: the list whose selector picks the holders that
 * play; the others pause. A null selector pauses them all.
 */
public class Container extends RecyclerView {
    private PlayerSelector playerSelector;

    public Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerSelector(PlayerSelector playerSelector) {
        this.playerSelector = playerSelector;
        dispatchPlayers();
    }

    @Override
    protected void onDataSetChanged() {
        super.onDataSetChanged();
        dispatchPlayers();
    }

    /**
     * Every holder counts, on screen or not, and this runs only on data or selector changes; the
     * library picks among holders on screen, also after scrolling.
     */
    private void dispatchPlayers() {
        List<ToroPlayer> players = new ArrayList<>();
        for (ViewHolder holder : holders) {
            if (holder instanceof ToroPlayer) {
                players.add((ToroPlayer) holder);
            }
        }
        List<ToroPlayer> selected = playerSelector == null ? Collections.emptyList()
                : playerSelector.select(this, players);
        for (ToroPlayer player : players) {
            if (selected.contains(player)) {
                player.play();
            } else {
                player.pause();
            }
        }
    }
}
