/*
 * Applies AdBreakSerializer to BitmovinAdBreak, passing the class it handles.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.core.advertising2.BitmovinAdBreak

internal object TypedObjectSerializer : AdBreakSerializer<BitmovinAdBreak>(BitmovinAdBreak::class)
