/*
 * Wraps a player source whose media-side objects (track resolver, media-source provider, DRM
 * provider, player store, track selection setter, thumbnail provider) come from a MediaSource
 * bundle that is attached later and can be cleared again. Queries read from the bundle's player
 * store and mostly fall back to neutral values while nothing is attached: empty lists, null, -1.0,
 * a zero range or Unloaded. Setters emit an IncorrectApiUsage warning instead. While a remote
 * connection is active, audio and subtitle queries switch to remote state, and fixed quality
 * selection is refused with a FeatureContextuallyUnsupported warning. Plugins and event listeners
 * do not depend on the bundle, so they work before attach and after reload.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.api.TimeRange
import com.bitmovin.player.api.buffer.BufferLevel
import com.bitmovin.player.api.buffer.BufferType
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.live.SourceLiveConfig
import com.bitmovin.player.api.media.MediaType
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.source.LoadingState
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.base.internal.plugin.DefaultExtensionPoint
import com.bitmovin.player.base.internal.plugin.ExtensionPoint
import com.bitmovin.player.base.internal.plugin.Plugin
import com.bitmovin.player.core.internal.SourceExtensionPoint
import com.bitmovin.player.core.audio.TrackGroupResolver
import com.bitmovin.player.core.audio2.AudioQualityDefaults
import com.bitmovin.player.core.events.PlayerEventListener
import com.bitmovin.player.core.errors.SourceEventReporter
import com.bitmovin.player.core.media.TimeUnitUtils
import com.bitmovin.player.core.media.TimedEventScheduler
import com.bitmovin.player.core.datasource.DrmAwareMediaSourceProvider
import com.bitmovin.player.core.metadata.MetadataHolder
import com.bitmovin.player.core.r.ConnectionState
import com.bitmovin.player.core.r.isConnectedOrDisconnecting
import com.bitmovin.player.core.source.SourceDrmSessionManagerProvider
import com.bitmovin.player.core.state.SourceOperation
import com.bitmovin.player.core.state.activeAvailableAudioQualities
import com.bitmovin.player.core.state.activeAvailableAudioTracks
import com.bitmovin.player.core.state.activeAvailableSubtitleTracks
import com.bitmovin.player.core.state.activeAvailableVideoQualities
import com.bitmovin.player.core.state.activeSelectedAudio
import com.bitmovin.player.core.state.localDuration
import com.bitmovin.player.core.time.isLive
import com.bitmovin.player.core.videoquality.VideoQualityDefaults
import kotlin.reflect.KClass

/**
 * The id is compared with the store's active source id to decide isActive, and it is passed with
 * subtitle denylist operations.
 */
internal class AttachableSource(
    override val id: String,
    override val config: SourceConfig,
    override val eventEmitter: PlayerEventListener,
) : PlayerSource, ExtensionPoint, SourceExtensionPoint {

    /**
     * Holds the attached bundle and is null until attach and after reload; isAttachedToPlayer and
     * every null-safe chain below depend on it.
     */
    private var sourceConfig: MediaSource? = null

    /**
     * Kept apart from the bundle, so reload leaves added plugins in place.
     */
    private val extensionPoint = DefaultExtensionPoint()

    /**
     * When detached, the result comes from throwNotAttachedToPlayer rather than a fallback, unlike
     * metadataScheduler, which simply yields null.
     */
    override val trackGroupResolver: TrackGroupResolver
        get() = (sourceConfig ?: throwNotAttachedToPlayer()).trackGroupResolver

    override val mediaSourceProvider: DrmAwareMediaSourceProvider
        get() = (sourceConfig ?: throwNotAttachedToPlayer()).mediaSourceProvider

    override val metadataScheduler: TimedEventScheduler<MetadataHolder>?
        get() = sourceConfig?.metadataScheduler

    /**
     * Fails through error(), an IllegalStateException, when no bundle is attached.
     */
    override val liveConfig: SourceLiveConfig
        get() = sourceConfig?.liveConfig ?: error("Source is not attached")

    override val drmSessionManagerProvider: SourceDrmSessionManagerProvider
        get() = (sourceConfig ?: throwNotAttachedToPlayer()).drmSessionManagerProvider

    override val isAttachedToPlayer: Boolean
        get() = sourceConfig != null

    override val eventReporter: SourceEventReporter
        get() = (sourceConfig ?: throwNotAttachedToPlayer()).eventReporter

    /**
     * Also false when detached or when the store has not yet published window information.
     */
    override fun isLive(): Boolean {
        val windowInfo = sourceConfig?.playerStore?.sourceState?.windowInformation?.value

        return windowInfo?.let { it.isLive } ?: false
    }

    /**
     * A live window always yields 0..0, as does a missing bundle or window; otherwise the range
     * runs from 0 to the window duration passed through usToSeconds.
     */
    private fun computeSeekableRange(): TimeRange {
        return sourceConfig?.playerStore?.sourceState?.windowInformation?.value?.run {
            when {
                this.isLive -> TimeRange(0.0, 0.0)
                else -> TimeRange(0.0, TimeUnitUtils.usToSeconds(duration))
            }
        } ?: TimeRange(0.0, 0.0)
    }

    /**
     * Only the exact Connected state counts here, whereas isCasting also accepts whatever
     * isConnectedOrDisconnecting allows. A disconnecting session therefore still counts as casting
     * for track queries but not for getDuration; a null state is false in both.
     */
    private fun isConnected(): Boolean {
        val connectionState = sourceConfig?.playerStore?.store?.remoteConnection?.value
        return connectionState == ConnectionState.Connected
    }

    private fun isCasting(): Boolean {
        val connectionState = sourceConfig?.playerStore?.store?.remoteConnection?.value
        return connectionState?.isConnectedOrDisconnecting() ?: false
    }

    override fun getSeekableRange(): TimeRange = computeSeekableRange()

    /**
     * Remote duration is used only when connected and this source is the active one. For example,
     * if connected but another source is active, the local duration is returned. A null result
     * from either branch, including when detached, becomes -1.0.
     */
    override fun getDuration(): Double {
        return when {
            isConnected() && this.isActive ->
                sourceConfig?.playerStore?.sourceState?.remoteDuration?.value
            else -> sourceConfig?.playerStore?.sourceState?.localDuration()
        } ?: -1.0
    }

    /**
     * When detached, or when the provider returns null, a default BufferLevel carrying only the
     * requested media and type is returned.
     */
    override fun getBufferLevel(type: BufferType, media: MediaType): BufferLevel {
        return sourceConfig?.bufferLevelProvider?.getLevel(type, media) ?: BufferLevel(
            media = media,
            type = type
        )
    }

    /**
     * Reading this property while casting emits a warning on every access and reports the auto
     * quality instead of the store's value.
     */
    override val selectedVideoQuality: VideoQuality?
        get() {
            if (isCasting()) {
                emitNotSupportedWarningEvent("Selecting fixed video qualities is not supported while casting")

                return VideoQualityDefaults.autoQuality
            }

            return sourceConfig?.playerStore?.sourceState?.selectedVideoQuality?.value
        }

    /**
     * While casting, an empty list is returned and a warning is emitted on each read.
     */
    override val availableVideoQualities: List<VideoQuality>
        get() {
            if (isCasting()) {
                emitNotSupportedWarningEvent("Selecting fixed video qualities is not supported while casting")

                return listOf()
            }

            return sourceConfig?.playerStore?.sourceState?.activeAvailableVideoQualities()
                ?: listOf()
        }

    override fun setVideoQuality(qualityId: String) {
        // The attachment check must come first: when detached, isCasting is false and the setter
        // call below would be a silent no-op, so this is the only place the caller gets told.
        if (!isAttachedToPlayer) {
            emitNotAttachedWarning("setVideoQuality")
            return
        }
        if (isCasting()) {
            emitNotSupportedWarningEvent("Selecting fixed video qualities is not supported while casting")

            return
        }

        sourceConfig?.trackSelectionSetter?.setVideoQuality(qualityId)
    }

    /**
     * No warning while casting, because audio tracks come from remote state instead of being
     * refused.
     */
    override val selectedAudioTrack: AudioTrack?
        get() {
            val bundle = sourceConfig ?: return null
            if (isCasting()) {
                return bundle.playerStore.sourceState.remoteSelectedAudioTrack.value
            }
            return bundle.playerStore.sourceState.activeSelectedAudio()?.audioTrack
        }

    /**
     * The remote list is used while casting and local active tracks otherwise; both fall back to
     * empty.
     */
    override val availableAudioTracks: List<AudioTrack>
        get() {
            if (isCasting()) {
                return sourceConfig?.playerStore?.sourceState?.remoteAudioTracks?.value
                    ?: listOf()
            }

            return sourceConfig?.playerStore?.sourceState?.activeAvailableAudioTracks()
                ?: listOf()
        }

    override val selectedAudioQuality: com.bitmovin.player.api.media.audio.quality.AudioQuality?
        get() {
            // Same casting behaviour as the video quality getter: a warning plus the audio auto
            // quality.
            if (isCasting()) {
                emitNotSupportedWarningEvent("Selecting fixed audio qualities is not supported while casting")

                return AudioQualityDefaults.autoQuality
            }

            return sourceConfig?.playerStore?.sourceState?.activeSelectedAudio()?.quality
        }

    override val availableAudioQualities: List<AudioQuality>
        get() {
            if (isCasting()) {
                emitNotSupportedWarningEvent("Selecting fixed audio qualities is not supported while casting")

                return listOf()
            }

            return sourceConfig?.playerStore?.sourceState?.activeAvailableAudioQualities()
                ?: listOf()
        }

    override fun setAudioQuality(qualityId: String) {
        if (!isAttachedToPlayer) {
            emitNotAttachedWarning("setAudioQuality")
            return
        }
        if (isCasting()) {
            emitNotSupportedWarningEvent("Selecting fixed audio qualities is not supported while casting")

            return
        }

        sourceConfig?.trackSelectionSetter?.setAudioQuality(qualityId)
    }

    /**
     * Unlike the quality setters, there is no casting check, so the request reaches
     * trackSelectionSetter even during a remote session.
     */
    override fun setAudioTrack(trackId: String) {
        if (!isAttachedToPlayer) {
            emitNotAttachedWarning("setAudioTrack")
            return
        }

        sourceConfig?.trackSelectionSetter?.setAudioTrack(trackId)
    }

    /**
     * Forced subtitle tracks are removed from the local list only; the remote list is returned as
     * stored.
     */
    override val availableSubtitleTracks: List<SubtitleTrack>
        get() {
            if (isCasting()) {
                return sourceConfig?.playerStore?.sourceState?.remoteSubtitleTracks?.value
                    ?: listOf()
            }

            return sourceConfig?.playerStore?.sourceState?.activeAvailableSubtitleTracks()
                ?.filterNot { it.isForced }
                ?: listOf()
        }

    /**
     * A forced local selection is reported as null, matching availableSubtitleTracks, which hides
     * forced tracks.
     */
    override val selectedSubtitleTrack: SubtitleTrack?
        get() {
            val bundle = sourceConfig ?: return null
            if (isCasting()) {
                return bundle.playerStore.sourceState.remoteSelectedSubtitleTrack.value
            }
            val nonForcedTrack = bundle.playerStore.sourceState.selectedSubtitleTrack.value
                ?.takeIf { it.isForced == false }
            return nonForcedTrack
        }

    /**
     * A null trackId is passed through unchanged; removeSubtitleTrack relies on this to clear the
     * selection.
     */
    override fun setSubtitleTrack(trackId: String?) {
        if (!isAttachedToPlayer) {
            emitNotAttachedWarning("setSubtitleTrack")
            return
        }

        sourceConfig?.trackSelectionSetter?.setSubtitleTrack(trackId)
    }

    override fun removeSubtitleTrack(trackId: String) {
        if (!isAttachedToPlayer) {
            emitNotAttachedWarning("removeSubtitleTrack")
            return
        }
        if (isCasting()) {
            emitNotSupportedWarningEvent("Removing subtitle tracks is not supported while casting")

            return
        }

        // Forced tracks can be found here because this lookup is not filtered. An id that is not
        // in the active list returns silently, with no warning.
        val track = sourceConfig
            ?.playerStore
            ?.sourceState
            ?.activeAvailableSubtitleTracks()
            ?.find { it.id == trackId }
            ?: return

        val currentId = sourceConfig
            ?.playerStore
            ?.sourceState
            ?.selectedSubtitleTrack
            ?.value
            ?.id

        // The selection is cleared before the denylist dispatch, so the removed track does not
        // stay selected.
        if (currentId == trackId) {
            sourceConfig?.trackSelectionSetter?.setSubtitleTrack(null)
        }

        // The dispatch carries this source's id together with the found track object, not only the
        // trackId string.
        sourceConfig?.playerStore?.dispatch(SourceOperation.DenylistSubtitleTrack(id, track))
    }

    /**
     * False when detached, because the null-safe chain yields null, which never equals id.
     */
    override val isActive: Boolean
        get() = sourceConfig?.playerStore?.playbackState?.activeSourceId?.value == id

    override fun getLoadingState(): LoadingState {
        return sourceConfig?.playerStore?.sourceState?.loadingState?.value ?: LoadingState.Unloaded
    }

    override fun <T : Plugin> getPlugin(type: KClass<T>): T? = extensionPoint.getPlugin(type)

    override fun addPlugin(plugin: Plugin) = extensionPoint.addPlugin(plugin)

    override fun <T : Plugin> removePlugin(type: KClass<T>): T? = extensionPoint.removePlugin(type)

    /**
     * Listeners are registered directly on eventEmitter, so they can be added before attach and
     * stay registered after reload.
     */
    override fun <E : SourceEvent> on(eventClass: KClass<E>, action: (E) -> Unit) {
        eventEmitter.addListener(eventClass, action)
    }

    override fun <E : SourceEvent> off(eventClass: KClass<E>, action: (E) -> Unit) {
        eventEmitter.off(eventClass, action)
    }

    override fun <E : SourceEvent> next(eventClass: KClass<E>, action: (E) -> Unit) =
        eventEmitter.next(eventClass, action)

    override fun <E : SourceEvent> off(action: (E) -> Unit) =
        eventEmitter.off(action)

    /**
     * Null when detached or when the bundle has no thumbnail provider.
     */
    override fun getThumbnail(time: Double): Thumbnail? {
        return sourceConfig?.thumbnailProvider?.getThumbnail(time)
    }

    /**
     * Replaces any bundle already attached, without checking or detaching it first.
     */
    override fun attach(sourceBundle: MediaSource) {
        sourceConfig = sourceBundle
    }

    // Detaches the source bundle from this source.
    override fun reload() {
        sourceConfig = null
    }

    /**
     * For example, setAudioTrack produces "Source is not attached, therefore setAudioTrack has no
     * effect".
     */
    private fun emitNotAttachedWarning(function: String) {
        eventEmitter.emit(
            SourceEvent.Warning(
                SourceWarningCode.IncorrectApiUsage,
                String.format("Source is not attached, therefore %s has no effect", function),
            ),
        )
    }

    /**
     * Used for casting refusals; the caller supplies the full message text.
     */
    private fun emitNotSupportedWarningEvent(message: String) {
        eventEmitter.emit(
            SourceEvent.Warning(
                SourceWarningCode.FeatureContextuallyUnsupported,
                message,
            ),
        )
    }
}
