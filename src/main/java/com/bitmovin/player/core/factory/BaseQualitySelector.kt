/*
 * Keeps a list of selectable qualities for one track type in step with the track group ExoPlayer
 * has selected, and applies a chosen quality as a track selection override. attach registers an
 * analytics listener and a playlist-transition listener. Each time the active group of trackType
 * changes, updateQualities rebuilds the list from that group's formats. selectQuality either
 * clears this type's overrides ("auto") or finds the requested format in the mapped track info and
 * pins it, then notifies subclasses through onQualityChanged. Subclasses supply format conversion,
 * labels, mime-type filtering and enablement.
 */
package com.bitmovin.player.core.factory

import android.os.Handler
import android.util.Pair
import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.media.Quality
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.util2.LabelUtil
import com.bitmovin.player.core.playback.ConfigService
import com.bitmovin.player.core.playback.PlayerSource
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.trackselection.BufferAwareTrackSelection
import com.bitmovin.player.core.trackselection.CodecAwareTrackSelector
import java.util.UUID

/**
 * Base class for track/quality selectors.
 *
 * Handles shared logic for finding mapped track info, supported formats,
 * mime types and validation.
 *
 * @param <E: Quality> The type of the quality object.
 */
@Suppress("TooManyFunctions")
internal abstract class BaseQualitySelector<E : Quality>(
    private val trackType: Int,
    private val defaultQuality: E,
    protected val eventBus: PlayerEventEmitter,
    protected val sourceProvider: SourceProvider,
    protected val rendererCapabilities: ConfigService,
    protected val analyticsProvider: PlayerEngine,
    protected val trackSelector: CodecAwareTrackSelector,
    protected val trackSelectionFactory: ExoTrackSelection.Factory,
    private val handler: Handler,
) : Disposable {
    /**
     * Set by dispose and checked by the index adjuster and updateSelectedTrackGroup, so both do
     * nothing after disposal.
     */
    private var disposed: Boolean = false
    protected var selectedTrackGroup: TrackGroup? = null
    protected var currentQuality: E? = null

    protected open var qualities: MutableList<E> = mutableListOf()

    /**
     * Returns a format index for the track selection to switch to, or -1 to keep its own choice.
     * Example: if the current format has id "720" and resolveLabel maps it to "480", the result is
     * the index of the "480" format in the group, or -1 when the group lacks it.
     */
    protected val trackIndexResolver: BufferAwareTrackSelection.IndexAdjuster =
        object : BufferAwareTrackSelection.IndexAdjuster {
            override fun selectIndex(
                trackGroup: TrackGroup,
                formatIndex: Int,
                currentTrackIndex: Int,
            ): Int {
                if (disposed || !isEnabled()) return -1

                val candidate = trackGroup.getFormat(currentTrackIndex)
                // Only formats present in the current quality list are considered.
                findQualityById(candidate.id) ?: return -1

                val substituteQualityId = resolveLabel(candidate.id)
                // No substitute, or a substitute equal to the current id, means there is nothing
                // to change.
                if (substituteQualityId == null || substituteQualityId == candidate.id) return -1

                return indexOfFormatId(trackGroup, substituteQualityId)
            }
        }

    private val playlistTransitionListener =
        EventListener<PlayerEvent.PlaylistTransition> {
            onPlaylistTransition(it)
        }

    private val analyticsListener =
        object : AnalyticsListener {
            override fun onTracksChanged(
                eventTime: AnalyticsListener.EventTime,
                trackGroups: Tracks,
            ) {
                // Only a group of this selector's track type that ExoPlayer marked as selected
                // counts; the value is null when there is none.
                val activeTrackGroup =
                    trackGroups.groups.find { trackGroup: Tracks.Group ->
                        trackGroup.mediaTrackGroup.type == trackType && trackGroup.isSelected
                    }?.mediaTrackGroup

                // The quality list is rebuilt only when the active group actually changes, not on
                // every tracks event.
                if (selectedTrackGroup != activeTrackGroup) {
                    selectedTrackGroup = activeTrackGroup
                    updateQualities(selectedTrackGroup)
                }
            }
        }

    /**
     * Runs inside the base constructor, so subclass overrides of reset and initialize execute
     * before the subclass's own property initializers.
     */
    init {
        reset()
        initialize()
    }

    open fun initialize() = Unit

    open fun reset() {
        selectedTrackGroup = null
        currentQuality = defaultQuality
        qualities.clear()
    }

    fun selectQuality(id: String?) {
        // Null ids are ignored.
        if (id == null) return

        // "auto", in any letter case, removes every override for this track type so the selector
        // chooses freely again, and reports defaultQuality as current.
        if (id.equals("auto", ignoreCase = true)) {
            val parameters = trackSelector.parameters
            val parametersBuilder = parameters.buildUpon()

            parameters.overrides.values.asSequence().forEach {
                // Overrides for other track types are left in place.
                if (it.mediaTrackGroup.type != trackType) return@forEach
                parametersBuilder.clearOverride(it.mediaTrackGroup)
            }

            trackSelector.parameters = parametersBuilder.build()
            updateCurrentQuality(defaultQuality)
            return
        }

        // Ids not in the current quality list are ignored, as is reselecting the current quality.
        val quality: E? = findQualityById(id)
        if (quality == null) return

        val isAlreadySelected = currentQuality != null && quality.id == currentQuality?.id
        if (isAlreadySelected) return

        // Without mapped track info, or when no mapped group contains a format with this id, the
        // call returns with no change.
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return
        val foundGroupIndexPair = findMappedTrack(mappedTrackInfo, id) ?: return
        val parameters = trackSelector.parameters
        val parametersBuilder = parameters.buildUpon().apply {
            // setOverrideForType replaces any existing override for the same track type with one
            // pinning the found group to the single found track index.
            setOverrideForType(TrackSelectionOverride(foundGroupIndexPair.first, listOf(foundGroupIndexPair.second)))
        }
        trackSelector.parameters = parametersBuilder.build()
        // currentQuality is updated as soon as the parameters are set, before ExoPlayer reports
        // the new tracks.
        updateCurrentQuality(quality)
    }

    abstract fun toQuality(format: Format): E

    abstract fun withLabel(quality: E, label: String?): E

    abstract fun resolveLabel(id: String?): String?

    abstract fun onQualityChanged(previousQuality: E?, currentQuality: E?)

    abstract fun registerFormat(source: PlayerSource?, format: Format)

    abstract fun isSupportedMimeType(mimeType: String?): Boolean

    abstract fun isEnabled(): Boolean

    /**
     * Unregisters both listeners, resets, then sets disposed, which the index adjuster and
     * updateSelectedTrackGroup check.
     */
    override fun dispose() {
        analyticsProvider.removeAnalyticsListener(analyticsListener)
        eventBus.off(playlistTransitionListener)

        reset()
        disposed = true
    }

    /**
     * Resetting after registration starts each attachment from an empty quality list and
     * defaultQuality.
     */
    open fun attach() {
        analyticsProvider.addAnalyticsListener(analyticsListener)
        eventBus.on(PlayerEvent.PlaylistTransition::class.java, playlistTransitionListener)
        reset()
    }

    /**
     * Applies the same change check as the analytics listener, but is skipped after disposal.
     */
    private fun updateSelectedTrackGroup(trackGroups: Tracks) {
        if (disposed) return
        val activeTrackGroup = findActiveGroup(trackGroups)?.mediaTrackGroup

        if (selectedTrackGroup != activeTrackGroup) {
            selectedTrackGroup = activeTrackGroup
            updateQualities(selectedTrackGroup)
        }
    }

    @Suppress("NestedBlockDepth")
    open fun updateQualities(selectedTrackGroup: TrackGroup?) {
        // A null group clears the list, while missing mapped track info leaves the existing list
        // untouched.
        val updatedQualities = mutableListOf<E>()
        if (selectedTrackGroup == null) {
            qualities = updatedQualities
            return
        }

        val currentMappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return

        for (trackIndex in 0..<selectedTrackGroup.length) {
            val format = selectedTrackGroup.getFormat(trackIndex)

            if (!isTrackAllowed(rendererCapabilities, currentMappedTrackInfo, selectedTrackGroup, trackIndex)) {
                updatedQualities.add(createQualityFromFormat(format))
            } else {
                registerFormat(sourceProvider.pendingSource, format)
            }
        }

        // The list is replaced rather than mutated, so references to the old list keep their
        // contents.
        qualities = updatedQualities
    }

    fun findQualityById(qualityId: String?): E? {
        return qualities.find { it.id == qualityId }
    }

    open fun createQualityFromFormat(format: Format): E {
        val quality = toQuality(format)
        // The label derived from the pending source's config is applied through withLabel only
        // when it differs from the format's own label.
        val label: String? = LabelUtil.getLabel2(sourceProvider.pendingSource?.config, quality)

        return if (label != quality.label) withLabel(quality, label) else quality
    }

    private fun updateCurrentQuality(quality: E) {
        // Equal qualities produce no callback, so onQualityChanged fires only on a real change.
        if (currentQuality == quality) return

        val previousQuality = currentQuality
        currentQuality = quality

        onQualityChanged(previousQuality, currentQuality)
    }

    /**
     * The active group is re-read from the current tracks; if no selected group has a supported
     * mime type, the previous group and qualities are kept.
     */
    protected open fun onPlaylistTransition(timeline: PlayerEvent.PlaylistTransition) {
        val trackGroups = analyticsProvider.currentTracks ?: return
        val hasAnySelectedTracks = findActiveGroup(trackGroups) != null

        if (hasAnySelectedTracks) updateSelectedTrackGroup(trackGroups)
    }

    /**
     * Finds the first selected group with at least one selected track whose sample mime type the
     * subclass supports; unlike the analytics listener, it does not filter by trackType.
     */
    private fun findActiveGroup(tracks: Tracks): Tracks.Group? {
        return tracks.groups.find { trackGroup ->
            if (!trackGroup.isSelected) {
                return@find false
            }
            for (i in 0 until trackGroup.length) {
                if (!trackGroup.isTrackSelected(i)) continue
                if (isSupportedMimeType(trackGroup.getTrackFormat(i).sampleMimeType)) {
                    return@find true
                }
            }
            return@find false
        }
    }

    companion object {
        /**
         * Linear scan returning the first index whose format id equals formatId, or -1; formats
         * with a null id are skipped, so a null formatId never matches.
         */
        fun indexOfFormatId(
            trackGroup: TrackGroup,
            formatId: String?,
        ): Int {
            for (i in 0 until trackGroup.length) {
                val formatIdInTrackGroup = trackGroup.getFormat(i).id
                if (formatIdInTrackGroup != null && formatIdInTrackGroup == formatId) {
                    return i
                }
            }
            return -1
        }

        /**
         * Searches every renderer's mapped groups in order and returns the first group containing
         * the format id together with its index in that group, or null. Example: if renderer 1,
         * group 0 holds the id at index 2, the result is (that group, 2).
         */
        fun findMappedTrack(mappedTrackInfo: MappingTrackSelector.MappedTrackInfo, formatId: String): Pair<TrackGroup, Int>? {
            for (mappedRendererIndex in 0 until mappedTrackInfo.rendererCount) {
                val mappedTrackGroups = mappedTrackInfo.getTrackGroups(mappedRendererIndex)

                for (groupIndex in 0 until mappedTrackGroups.length) {
                    val group = mappedTrackGroups.get(groupIndex)
                    val index = indexOfFormatId(group, formatId)
                    if (index >= 0) return Pair(group, index)
                }
            }
            return null
        }

        fun randomId(): String = UUID.randomUUID().toString()
    }
}
