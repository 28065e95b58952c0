package com.bitmovin.analytics.conviva;

import com.bitmovin.player.api.Player;

/**
 * Helper class for querying information from the Bitmovin Player.
 */
class BitmovinPlayerHelper {
    private Player player;

    /**
     * Creates a new instance with a reference to a Bitmovin Player instance.
     *
     * @param player the used BitmovinPlayer instance
     */
    public BitmovinPlayerHelper(Player player) {
        this.player = player;
    }

    /**
     * Returns the current version of the Bitmovin Player in use.
     *
     * @return the current version of the Bitmovin Player in use
     */
    public String getSdkVersionString() {
        // The version is a fixed literal and is never read from the player, so it must be kept in
        // step with the bundled player by hand.
        return "3.9.0";
    }

    /**
     * Returns the stream type from the player instance.
     *
     * @return stream type
     */
    public String getStreamType() {
        // Returns null while no source is loaded; the source is looked up again on each call, so a
        // change between calls is possible.
        if (player.getSource() == null) {
            return null;
        }

        if (player.getSource().getConfig() == null) {
            return null;
        }

        // Only the source and its config are checked; a null type here would throw rather than
        // return null.
        return player.getSource().getConfig().getType().name();
    }

    /**
     * Returns the stream url from the player instance.
     *
     * @return stream url
     */
    public String getStreamUrl() {
        if (player.getSource() == null) {
            return null;
        }

        if (player.getSource().getConfig() == null) {
            return null;
        }

        // May be null when the config carries no URL; callers must allow for a null result from
        // any of the three exits.
        return player.getSource().getConfig().getUrl();
    }
}
