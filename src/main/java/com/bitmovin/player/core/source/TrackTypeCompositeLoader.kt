/*
 * Delegates every SequenceableLoader call to a media3 composite built from the same loaders. At
 * construction it also indexes those loaders by track type, so buffered and buffer-start positions
 * can be read per track. The enabled flag, set by the factory right after creation, gates only
 * reevaluateBuffer.
 */
package com.bitmovin.player.core.source

import android.util.SparseArray
import androidx.media3.common.C
import androidx.media3.exoplayer.source.CompositeSequenceableLoader
import androidx.media3.exoplayer.source.SequenceableLoader

/**
 * Composite loader that can also report buffer positions per track type and can skip buffer
 * reevaluation when disabled.
 */
// media3 keeps CompositeSequenceableLoader final, so the composite is wrapped rather than extended.
internal class TrackTypeCompositeLoader(
    private val loaders: Array<out SequenceableLoader>,
    private val composite: CompositeSequenceableLoader = CompositeSequenceableLoader(loaders),
) : SequenceableLoader by composite {
    /**
     * Maps a track type to its loaders; loaders that are not chunk sample streams share the
     * C.TRACK_TYPE_UNKNOWN key.
     */
    private val trackLoaders = SparseArray<MutableList<SequenceableLoader>>()
    private var enabled = true

    init {
        indexLoadersByTrackType()
    }

    private fun indexLoadersByTrackType() {
        // Uses the loaders array the composite was made of
        loaders.forEach { loader ->
            val track = loader.getTrackType()
            val trackLoaders = trackLoaders[track] ?: mutableListOf()
            trackLoaders.add(loader)
            this.trackLoaders.put(track, trackLoaders)
        }
    }

    fun setEnabled(flag: Boolean) {
        enabled = flag
    }

    val audioBufferedPositionUs: Long
        get() = getTrackBufferedPositionUs(C.TRACK_TYPE_AUDIO)
    val audioBufferStartPositionUs: Long
        get() = getTrackBufferStartPositionUs(C.TRACK_TYPE_AUDIO)
    val videoBufferedPositionUs: Long
        get() = getTrackBufferedPositionUs(C.TRACK_TYPE_VIDEO)
    val videoBufferStartPositionUs: Long
        get() = getTrackBufferStartPositionUs(C.TRACK_TYPE_VIDEO)

    fun getTrackBufferedPositionUs(trackType: @C.TrackType Int): Long {
        // A track type with no loaders falls back to the composite's overall buffered position
        // rather than an unset value.
        val loaders = this.trackLoaders[trackType] ?: return bufferedPositionUs

        return loaders.getMinBufferedPositionUs(Long.MAX_VALUE)
    }

    fun getTrackBufferStartPositionUs(trackType: @C.TrackType Int): Long {
        val loaders = this.trackLoaders[trackType] ?: return C.TIME_UNSET

        // With loaders present this still returns C.TIME_UNSET, because the max fold never moves
        // off Long.MIN_VALUE.
        return loaders.getMaxBufferStartPositionUs(Long.MIN_VALUE)
    }

    override fun reevaluateBuffer(positionUs: Long) {
        // While disabled the call is dropped, so no loader gets to reevaluate, and possibly
        // discard, its buffered media.
        if (!enabled) return
        composite.reevaluateBuffer(positionUs)
    }
}
