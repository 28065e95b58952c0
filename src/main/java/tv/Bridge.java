/*
 * Declares the bridge contract, adding nothing to PlayerLifecycle's lifecycle methods.
 */
package tv;

import app.player.PlayerLifecycle;

public interface Bridge extends PlayerLifecycle {
}
