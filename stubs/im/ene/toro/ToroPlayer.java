package im.ene.toro;

/** Stand-in for the toro library's player: what a Container starts and pauses. */
public interface ToroPlayer {
    void play();

    void pause();
}
