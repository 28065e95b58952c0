/*
 * Small conversions between media3 DASH and emsg types and the player's own metadata types, used
 * when reading event streams from a manifest.
 */
package com.bitmovin.player.core.metadata

import androidx.media3.common.C
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.dash.manifest.Period

import com.bitmovin.player.api.metadata.Metadata
import com.bitmovin.player.api.metadata.emsg.EventMessage

import androidx.media3.extractor.metadata.emsg.EventMessage as ExoEventMessage

/**
 * Null when the window has no manifest or its manifest is not DASH.
 */
internal fun Timeline.Window.toDashManifest(): DashManifest? {
    return manifest as? DashManifest
}

/**
 * Casts every entry, so the metadata must hold only EventMessage entries.
 */
internal fun Metadata.toEventMessages(): List<EventMessage> {
    return (0 until length()).map { index ->
        get(index) as EventMessage
    }
}

internal fun DashManifest.getPeriods(): List<Period> {
    return (0 until periodCount).map { index ->
        getPeriod(index)
    }
}

/**
 * An unset media3 duration becomes null.
 */
internal fun ExoEventMessage.toEventMessage(): EventMessage {
    return EventMessage(
        schemeIdUri = schemeIdUri,
        value = value,
        durationMs = if (durationMs == C.TIME_UNSET) null else durationMs,
        id = id,
        messageData = messageData,
    )
}
