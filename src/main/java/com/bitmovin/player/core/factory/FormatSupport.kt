/*
 * Wraps a raw format support level Int as an inline value class.
 */
package com.bitmovin.player.core.factory

@JvmInline
internal value class FormatSupport(val level: Int)
