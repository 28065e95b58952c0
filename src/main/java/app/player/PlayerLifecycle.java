/*
 * Declares the no-argument lifecycle calls a player must implement.
 */
package app.player;

public interface PlayerLifecycle {
    void create();
    void destroy();
    void load();
    void pause();
}
