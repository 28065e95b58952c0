/*
 * Creates public Source instances from a SourceConfig and supplies the shared error thrown when a
 * source is used without a player.
 */
package com.bitmovin.player.core.playback

import android.os.Handler
import android.os.Looper
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.events.SourceEventEmitter
import java.util.UUID

internal fun throwNotAttachedToPlayer(): Nothing {
    throw IllegalStateException("The source is not attached to any player")
}

internal fun SourceConfig.create(): Source {
    val sourceConfig = this
    // The random UUID suffix gives distinct ids to sources created from the same config or URL.
    val sourceId = sourceConfig.url + "-" + UUID.randomUUID()
    val eventEmitter = SourceEventEmitter(
        mainHandler = Handler(Looper.getMainLooper()),
    )
    // The emitter exists before the source and is linked back afterwards through setSource,
    // because each one refers to the other.
    return AttachableSource(id = sourceId, config = sourceConfig, eventEmitter = eventEmitter)
        .also { source -> eventEmitter.setSource(source) }
}
