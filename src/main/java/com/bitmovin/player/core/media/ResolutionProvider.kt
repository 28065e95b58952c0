/*
 * Supplies a Resolution; the result is nullable, so callers must handle null.
 */
package com.bitmovin.player.core.media

internal interface ResolutionProvider {
    fun getResolution(): Resolution?
}
