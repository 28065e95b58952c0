/*
 * Reports a missing network connection, with a message from the caller.
 */
package com.bitmovin.player.api.deficiency.exception

class NoConnectionException(message: String) : Exception(message)
