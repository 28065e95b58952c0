/*
 * Reports an operation that is not allowed, with a message only.
 */
package com.bitmovin.player.api.deficiency.exception

class IllegalOperationException(message: String) : Exception(message)
