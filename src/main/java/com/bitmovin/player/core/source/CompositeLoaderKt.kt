/*
 * Wraps an array of loaders in a TrackTypeCompositeLoader.
 */
package com.bitmovin.player.core.source

import androidx.media3.exoplayer.source.SequenceableLoader

internal fun Array<out SequenceableLoader>.createCompositeLoader() = TrackTypeCompositeLoader(this)
