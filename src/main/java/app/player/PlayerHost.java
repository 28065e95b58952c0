/*
 * Adds to the lifecycle contract a callback taking an event string.
 */
package app.player;

public interface PlayerHost extends PlayerLifecycle {
    void onEvent(String s);
}
