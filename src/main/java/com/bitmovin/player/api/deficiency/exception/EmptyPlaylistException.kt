/*
 * Thrown as an IllegalStateException when the playlist has no source.
 */
package com.bitmovin.player.api.deficiency.exception

class EmptyPlaylistException : IllegalStateException("The playlist holds no source.")
