package app.webview2;

import app.player.PlayerLifecycle;

/**
 * Lifecycle interface for view plugins.
 */
public interface ViewHost extends PlayerLifecycle {



}
