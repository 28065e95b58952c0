/*
 * Signals an absent or unusable required tag attribute; being an IllegalStateException,
 * parseImageStreamInfo catches it.
 */
package com.bitmovin.player.core.thumbnail2

internal data class MissingAttributeException(val attribute: String) :
    IllegalStateException("Missing required attribute $attribute")
