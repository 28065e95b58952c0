/*
 * Derives the active period's view of the state held in SourceStateStore2. Most helpers find the
 * first map key that matches the active period id and read that key's entry. The others compute
 * the duration from the window information and run a block once, on the first loading state other
 * than Unloaded. The properties at the end only forward to these functions.
 */
package com.bitmovin.player.core.state

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.source.LoadingState
import com.bitmovin.player.core.media.microsecondsToSeconds
import com.bitmovin.player.core.source.matches
import com.bitmovin.player.core.time.LiveWindowInformation
import com.bitmovin.player.core.time.StaticWindowInformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

internal fun SourceStateStore2.activeAvailableSubtitleTracks(): List<SubtitleTrack> {
    // Entries are keyed by period; use the one matching the active period
    val periodId = manifestSubtitleTracks.value.keys.firstOrNull { it.matches(activePeriodId.value) }
    // Side-loaded tracks are added after the manifest tracks, then every denylisted track is
    // removed; e.g. manifest [A, B], side-loaded [C], denylisted [B] gives [A, C].
    return (manifestSubtitleTracks.value[periodId] ?: emptyList()) + sideLoadedSubtitleTracks.value -
        denylistedSubtitleTracks.value
}

internal fun SourceStateStore2.activeAvailableVideoQualities(): List<VideoQuality>? {
    val periodId = availableVideoQualities.value.keys.firstOrNull { it.matches(activePeriodId.value) }
    // Gives null when no period matches or the matched period has no qualities.
    return availableVideoQualities.value[periodId]
}

/**
 * Gives null when no selection is stored for a period that matches the active one.
 */
internal fun SourceStateStore2.activeSelectedAudio() = selectedAudio.value.let { selected ->
    val periodId = selected.keys.firstOrNull { it.matches(activePeriodId.value) }
    selected[periodId]
}

/**
 * Live windows report an infinite duration, and static windows report their duration converted
 * from microseconds.
 */
internal fun SourceStateStore2.localDuration(): Double? = when (val w = windowInformation.value) {
    is LiveWindowInformation -> Double.POSITIVE_INFINITY
    is StaticWindowInformation -> w.duration.microsecondsToSeconds()
    null -> null
}

internal fun SourceStateStore2.onInitialLoad(
    scope: CoroutineScope,
    block: suspend () -> Unit
): Job {
    // take(1) ends collection after the first loading state other than Unloaded, so block runs at
    // most once and the returned job then completes.
    return loadingState.flow
        .filterNot { it == LoadingState.Unloaded }
        .take(1)
        .onEach { block() }.launchIn(scope)
}

internal fun SourceStateStore2.activeAvailableAudioTracks(): List<AudioTrack>? {
    val periodId = availableAudio.value.keys.firstOrNull { it.matches(activePeriodId.value) }
    // The period's tracks are the keys of its track-to-qualities map.
    return availableAudio.value[periodId]?.keys?.toList()
}

internal fun SourceStateStore2.activeAvailableAudioQualities(): List<AudioQuality>? {
    // Gives null when no period matches, nothing is selected, or the selected track has no entry.
    val periodId = availableAudio.value.keys.firstOrNull { it.matches(activePeriodId.value) }
    // The selected audio is looked up with the period key found in the available audio
    return availableAudio.value[periodId]?.let { it[selectedAudio.value[periodId]?.audioTrack] }
}

// The same values as properties, as most of the state's readers name them.
internal val SourceStateStore2.activeAvailableSubtitleTracks: List<SubtitleTrack> get() = activeAvailableSubtitleTracks()
internal val SourceStateStore2.activeAvailableVideoQualities: List<VideoQuality>? get() = activeAvailableVideoQualities()
internal val SourceStateStore2.activeSelectedAudio get() = activeSelectedAudio()
internal val SourceStateStore2.localDuration: Double? get() = localDuration()
internal val SourceStateStore2.activeAvailableAudioTracks: List<AudioTrack>? get() = activeAvailableAudioTracks()
internal val SourceStateStore2.activeAvailableAudioQualities: List<AudioQuality>? get() = activeAvailableAudioQualities()
