/*
 * Builds four kotlinx.serialization Json instances for the player: one for player and source
 * events and the objects registered alongside them, one for source configs, one for offline
 * content and one for cast source options. Each instance comes from a private config object whose
 * configureJson fills a JsonBuilder. It assembles a SerializersModule of contextual serializers,
 * found by the exact class of a value, and polymorphic subclass registrations, found by a base
 * class plus the "jvmType" tag, and then sets the same three flags. The registerSubclass helper
 * repeats one subclass registration under several base classes. The instances share no state, so a
 * type registered in one module is unknown to the others.
 */
package com.bitmovin.player.core.json

import android.graphics.Bitmap
import android.net.Uri
import com.bitmovin.player.api.DeviceDescription
import com.bitmovin.player.api.LicensingConfig
import com.bitmovin.player.api.PlaybackConfig
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.TweaksConfig
import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.advertising.AdBreakConfig
import com.bitmovin.player.api.advertising.AdConfig
import com.bitmovin.player.api.advertising.AdData
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdSource
import com.bitmovin.player.api.advertising.AdTag
import com.bitmovin.player.api.advertising.AdTagConfig
import com.bitmovin.player.api.advertising.AdvertisingConfig
import com.bitmovin.player.api.advertising.LinearAd
import com.bitmovin.player.api.advertising.LinearAdUiConfig
import com.bitmovin.player.api.advertising.OverlayAd
import com.bitmovin.player.api.advertising.ima.ImaAdBreak
import com.bitmovin.player.api.advertising.ima.ImaAdBreakConfig
import com.bitmovin.player.api.advertising.ima.ImaAdTagConfig
import com.bitmovin.player.api.advertising.vast.AdSurvey
import com.bitmovin.player.api.advertising.vast.AdSystem
import com.bitmovin.player.api.advertising.vast.Advertiser
import com.bitmovin.player.api.advertising.vast.Creative
import com.bitmovin.player.api.advertising.vast.UniversalAdId
import com.bitmovin.player.api.advertising.vast.VastAdData
import com.bitmovin.player.api.buffer.BufferConfig
import com.bitmovin.player.api.buffer.BufferMediaTypeConfig
import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.api.drm.DrmData
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.event.data.AnalyticsLicenseData
import com.bitmovin.player.api.event.data.CastPayload
import com.bitmovin.player.api.event.data.SeekPosition
import com.bitmovin.player.api.live.LiveConfig
import com.bitmovin.player.api.live.LowLatencyConfig
import com.bitmovin.player.api.live.LowLatencySynchronizationConfig
import com.bitmovin.player.api.live.SynchronizationConfigEntry
import com.bitmovin.player.api.media.AdaptationConfig
import com.bitmovin.player.api.media.MediaTrackRole
import com.bitmovin.player.api.media.Quality
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.metadata.Metadata
import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata
import com.bitmovin.player.api.metadata.emsg.EventMessage
import com.bitmovin.player.api.metadata.id3.ApicFrame
import com.bitmovin.player.api.metadata.id3.BinaryFrame
import com.bitmovin.player.api.metadata.id3.ChapterFrame
import com.bitmovin.player.api.metadata.id3.ChapterTocFrame
import com.bitmovin.player.api.metadata.id3.CommentFrame
import com.bitmovin.player.api.metadata.id3.GeobFrame
import com.bitmovin.player.api.metadata.id3.Id3Frame
import com.bitmovin.player.api.metadata.id3.PrivFrame
import com.bitmovin.player.api.metadata.id3.TextInformationFrame
import com.bitmovin.player.api.metadata.id3.UrlLinkFrame
import com.bitmovin.player.api.metadata.scte.ScteMessage
import com.bitmovin.player.api.offline.OfflineSourceConfig
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.ui.StyleConfig
import com.bitmovin.player.api.vr.VrConfig
import com.bitmovin.player.api.vr.VrViewingWindowConfig
import com.bitmovin.player.api.vr.orientation.ViewingDirection
import com.bitmovin.player.casting.data.caf.CafSourceOptions
import com.bitmovin.player.core.ads.DefaultAdBreak
import com.bitmovin.player.core.ads.DefaultAdConfig
import com.bitmovin.player.core.ads.DefaultLinearAd
import com.bitmovin.player.core.ads.DefaultOverlayAd
import com.bitmovin.player.core.ads.TrackedAd
import com.bitmovin.player.core.ads2.AdBreakConfig2
import com.bitmovin.player.core.ads2.DefaultImaAdData
import com.bitmovin.player.core.ads2.ImaAdBreakModel
import com.bitmovin.player.core.advertising2.BitmovinAdBreak
import com.bitmovin.player.core.advertising2.DefaultBitmovinAdData
import com.bitmovin.player.core.playback.AttachableSource
import com.bitmovin.player.core.playback.PlayerSource
import com.bitmovin.player.core.serializers.AdBreakFinishedSerializer
import com.bitmovin.player.core.serializers.AdBreakStartedSerializer
import com.bitmovin.player.core.serializers.AdClickedSerializer
import com.bitmovin.player.core.serializers.AdErrorSerializer
import com.bitmovin.player.core.serializers.AdFinishedSerializer
import com.bitmovin.player.core.serializers.AdItemSerializer
import com.bitmovin.player.core.serializers.AdLinearityChangedSerializer
import com.bitmovin.player.core.serializers.AdManifestLoadSerializer
import com.bitmovin.player.core.serializers.AdManifestLoadedSerializer
import com.bitmovin.player.core.serializers.AdQuartileSerializer
import com.bitmovin.player.core.serializers.AdScheduledSerializer
import com.bitmovin.player.core.serializers.AdSkippedSerializer
import com.bitmovin.player.core.serializers.AdStartedSerializer
import com.bitmovin.player.core.serializers.AdSourceSerializer
import com.bitmovin.player.core.serializers.AdSurveySerializer
import com.bitmovin.player.core.serializers.AdSystemSerializer
import com.bitmovin.player.core.serializers.AdTagSerializer
import com.bitmovin.player.core.serializers.AdaptationConfigSerializer
import com.bitmovin.player.core.serializers.AdvertisingConfigSerializer
import com.bitmovin.player.core.serializers.AdvertiserSerializer
import com.bitmovin.player.core.serializers.ActiveSerializer
import com.bitmovin.player.core.serializers.AnalyticsLicenseDataSerializer
import com.bitmovin.player.core.serializers.ApicFrameSerializer
import com.bitmovin.player.core.serializers.AudioAddedSerializer
import com.bitmovin.player.core.serializers.AudioChangedSerializer
import com.bitmovin.player.core.serializers.AudioDownloadQualityChangedSerializer
import com.bitmovin.player.core.serializers.AudioPlaybackQualityChangedSerializer
import com.bitmovin.player.core.serializers.AudioQualitiesChangedSerializer
import com.bitmovin.player.core.serializers.AudioQualityAddedSerializer
import com.bitmovin.player.core.serializers.AudioQualityChangedSerializer
import com.bitmovin.player.core.serializers.AudioQualityRemovedSerializer
import com.bitmovin.player.core.serializers.AudioQualitySerializer
import com.bitmovin.player.core.serializers.AudioRemovedSerializer
import com.bitmovin.player.core.serializers.AudioTrackAddedSerializer
import com.bitmovin.player.core.serializers.AudioTrackChangedSerializer
import com.bitmovin.player.core.serializers.AudioTrackRemovedSerializer
import com.bitmovin.player.core.serializers.AudioTrackSerializer
import com.bitmovin.player.core.serializers.AudioTracksChangedSerializer
import com.bitmovin.player.core.serializers.BinaryFrameSerializer
import com.bitmovin.player.core.serializers.BitmapSerializer
import com.bitmovin.player.core.serializers.BufferConfigSerializer
import com.bitmovin.player.core.serializers.BufferMediaTypeConfigSerializer
import com.bitmovin.player.core.serializers.CastAvailableSerializer
import com.bitmovin.player.core.serializers.CastPausedSerializer
import com.bitmovin.player.core.serializers.CastPayloadSerializer
import com.bitmovin.player.core.serializers.CastPlaybackFinishedSerializer
import com.bitmovin.player.core.serializers.CastPlayingSerializer
import com.bitmovin.player.core.serializers.CastStartSerializer
import com.bitmovin.player.core.serializers.CastStartedSerializer
import com.bitmovin.player.core.serializers.CastStoppedSerializer
import com.bitmovin.player.core.serializers.CastTimeUpdatedSerializer
import com.bitmovin.player.core.serializers.CastWaitingForDeviceSerializer
import com.bitmovin.player.core.serializers.ChapterFrameSerializer
import com.bitmovin.player.core.serializers.ChapterTocFrameSerializer
import com.bitmovin.player.core.serializers.CommentFrameSerializer
import com.bitmovin.player.core.serializers.CreativeSerializer
import com.bitmovin.player.core.serializers.CueEnterSerializer
import com.bitmovin.player.core.serializers.CueExitSerializer
import com.bitmovin.player.core.serializers.DateRangeMetadataSerializer
import com.bitmovin.player.core.serializers.DefaultAdBreakSerializer
import com.bitmovin.player.core.serializers.DefaultAdConfigSerializer
import com.bitmovin.player.core.serializers.DefaultBitmovinAdDataSerializer
import com.bitmovin.player.core.serializers.DefaultImaAdBreakConfigSerializer
import com.bitmovin.player.core.serializers.DefaultImaAdBreakSerializer
import com.bitmovin.player.core.serializers.DefaultImaAdDataSerializer
import com.bitmovin.player.core.serializers.DefaultLinearAdSerializer
import com.bitmovin.player.core.serializers.DefaultOverlayAdSerializer
import com.bitmovin.player.core.serializers.DefaultSourceSerializer
import com.bitmovin.player.core.serializers.DestroySerializer
import com.bitmovin.player.core.serializers.DeviceNameSerializer
import com.bitmovin.player.core.serializers.DrmDataParsedSerializer
import com.bitmovin.player.core.serializers.DrmDataSerializer
import com.bitmovin.player.core.serializers.DroppedVideoFramesSerializer
import com.bitmovin.player.core.serializers.DownloadFinishedSerializer
import com.bitmovin.player.core.serializers.DurationChangedSerializer
import com.bitmovin.player.core.serializers.DvrWindowExceededSerializer
import com.bitmovin.player.core.serializers.EventMessageSerializer
import com.bitmovin.player.core.serializers.FullscreenDisabledSerializer
import com.bitmovin.player.core.serializers.FullscreenEnabledSerializer
import com.bitmovin.player.core.serializers.FullscreenEnterSerializer
import com.bitmovin.player.core.serializers.FullscreenExitSerializer
import com.bitmovin.player.core.serializers.GeobFrameSerializer
import com.bitmovin.player.core.serializers.ImpressionSerializer
import com.bitmovin.player.core.serializers.InactiveSerializer
import com.bitmovin.player.core.serializers.LicenseValidatedSerializer
import com.bitmovin.player.core.serializers.LicensingConfigSerializer
import com.bitmovin.player.core.serializers.LinearAdUiConfigSerializer
import com.bitmovin.player.core.serializers.LiveConfigSerializer
import com.bitmovin.player.core.serializers.LoadSerializer
import com.bitmovin.player.core.serializers.LoadedSerializer
import com.bitmovin.player.core.serializers.LowLatencyConfigSerializer
import com.bitmovin.player.core.serializers.LowLatencySynchronizationConfigSerializer
import com.bitmovin.player.core.serializers.MediaTrackRoleSerializer
import com.bitmovin.player.core.serializers.MetadataEventSerializer
import com.bitmovin.player.core.serializers.MetadataParsedSerializer
import com.bitmovin.player.core.serializers.MetadataSerializer
import com.bitmovin.player.core.serializers.ModelNameSerializer
import com.bitmovin.player.core.serializers.MutedSerializer
import com.bitmovin.player.core.serializers.OfflineContentSerializer
import com.bitmovin.player.core.serializers.OfflineSourceConfigSerializer
import com.bitmovin.player.core.serializers.PausedSerializer
import com.bitmovin.player.core.serializers.PictureInPictureAvailabilityChangedSerializer
import com.bitmovin.player.core.serializers.PictureInPictureEnterSerializer
import com.bitmovin.player.core.serializers.PictureInPictureExitSerializer
import com.bitmovin.player.core.serializers.PlaybackConfigSerializer
import com.bitmovin.player.core.serializers.PlaybackFinishedSerializer
import com.bitmovin.player.core.serializers.PlayEventSerializer
import com.bitmovin.player.core.serializers.PlayerConfigSerializer
import com.bitmovin.player.core.serializers.PlayerErrorEventSerializer
import com.bitmovin.player.core.serializers.PlayerEventPlayingSerializer
import com.bitmovin.player.core.serializers.PlayerEventSourceRemovedSerializer
import com.bitmovin.player.core.serializers.PlayerTimeShiftEventSerializer
import com.bitmovin.player.core.serializers.PlayerWarningSerializer
import com.bitmovin.player.core.serializers.PlaylistTransitionSerializer
import com.bitmovin.player.core.serializers.PrivFrameSerializer
import com.bitmovin.player.core.serializers.ReadySerializer
import com.bitmovin.player.core.serializers.RemoteControlConfigSerializer
import com.bitmovin.player.core.serializers.RenderFirstFrameSerializer
import com.bitmovin.player.core.serializers.ScalingModeChangedSerializer
import com.bitmovin.player.core.serializers.ScteMessageSerializer
import com.bitmovin.player.core.serializers.SeekPositionSerializer
import com.bitmovin.player.core.serializers.SeekSerializer
import com.bitmovin.player.core.serializers.SeekedEventSerializer
import com.bitmovin.player.core.serializers.SourceAddedSerializer
import com.bitmovin.player.core.serializers.SourceConfigSerializer
import com.bitmovin.player.core.serializers.SourceErrorEventSerializer
import com.bitmovin.player.core.serializers.SourceWarningSerializer
import com.bitmovin.player.core.serializers.StallEndedSerializer
import com.bitmovin.player.core.serializers.StallStartedSerializer
import com.bitmovin.player.core.serializers.StyleConfigSerializer
import com.bitmovin.player.core.serializers.SubtitleAddedSerializer
import com.bitmovin.player.core.serializers.SubtitleChangedSerializer
import com.bitmovin.player.core.serializers.SubtitleRemovedSerializer
import com.bitmovin.player.core.serializers.SubtitleTrackAddedSerializer
import com.bitmovin.player.core.serializers.SubtitleTrackChangedSerializer
import com.bitmovin.player.core.serializers.SubtitleTrackRemovedSerializer
import com.bitmovin.player.core.serializers.SubtitleTrackSerializer
import com.bitmovin.player.core.serializers.SubtitleTracksChangedSerializer
import com.bitmovin.player.core.serializers.SynchronizationConfigEntrySerializer
import com.bitmovin.player.core.serializers.TextInformationFrameSerializer
import com.bitmovin.player.core.serializers.ThumbnailSerializer
import com.bitmovin.player.core.serializers.ThumbnailTrackSerializer
import com.bitmovin.player.core.serializers.TimeChangedSerializer
import com.bitmovin.player.core.serializers.TimeShiftedSerializer
import com.bitmovin.player.core.serializers.TweaksConfigSerializer
import com.bitmovin.player.core.serializers.TypedObjectSerializer
import com.bitmovin.player.core.serializers.UniversalAdIdSerializer
import com.bitmovin.player.core.serializers.UnloadedSerializer
import com.bitmovin.player.core.serializers.UnmutedSerializer
import com.bitmovin.player.core.serializers.UrlLinkFrameSerializer
import com.bitmovin.player.core.serializers.UriSerializer
import com.bitmovin.player.core.serializers.VideoDownloadQualityChangedSerializer
import com.bitmovin.player.core.serializers.VideoPlaybackQualityChangedSerializer
import com.bitmovin.player.core.serializers.VideoQualityAddedSerializer
import com.bitmovin.player.core.serializers.VideoQualityChangedSerializer
import com.bitmovin.player.core.serializers.VideoQualityRemovedSerializer
import com.bitmovin.player.core.serializers.VideoQualitiesChangedSerializer
import com.bitmovin.player.core.serializers.VideoQualitySerializer
import com.bitmovin.player.core.serializers.VideoSizeChangedSerializer
import com.bitmovin.player.core.serializers.VrConfigSerializer
import com.bitmovin.player.core.serializers.VrStereoChangedSerializer
import com.bitmovin.player.core.serializers.VrViewingDirectionChangeSerializer
import com.bitmovin.player.core.serializers.VrViewingDirectionChangedSerializer
import com.bitmovin.player.core.serializers.VrViewingWindowConfigSerializer
import com.bitmovin.player.core.serializers.ViewingDirectionSerializer
import com.bitmovin.player.core.serializers.CafSourceOptionsSerializer
import com.bitmovin.player.offline.OfflineContent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlin.reflect.KClass
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.SerializersModuleBuilder
import kotlinx.serialization.modules.polymorphic

// Json instances with the player's serializers, each built on first use.
val playerEventModule: Json by lazy { Json(builderAction = PlayerEventJsonConfig::configureJson) }
/**
 * All four of these values use by lazy, whose default mode is synchronized, so concurrent first
 * reads still build a single instance. If building throws, for example because two subclasses
 * under one base share a serial name, lazy stores no result. Each later read then runs the build
 * again and throws again, so a registration problem shows up at first use rather than at startup.
 * playerEventModule is public, while these three are internal.
 */
internal val offlineContentModule: Json by lazy { Json(builderAction = OfflineContentJsonConfig::configureJson) }
/**
 * Json(builderAction = ...) starts its builder from the default Json settings and then runs
 * configureJson on it. Any option that configureJson does not set, such as lenient parsing or
 * pretty printing, keeps its default value. The function reference fits builderAction because a
 * function taking a JsonBuilder can stand in for a lambda with a JsonBuilder receiver.
 */
internal val sourceModule: Json by lazy { Json(builderAction = SourceJsonConfig::configureJson) }
/**
 * cafSourceModule has none of the SourceJsonConfig registrations, even though both deal with
 * sources; only the single CafSourceOptions entry is available through it.
 */
internal val cafSourceModule: Json by lazy { Json(builderAction = CafSourceJsonConfig::configureJson) }

// Registers [subclass] with [serializer] as a polymorphic subclass of every class in [superclasses].
private fun <T : Any> SerializersModuleBuilder.registerSubclass(
    subclass: KClass<T>,
    serializer: KSerializer<T>,
    vararg superclasses: KClass<in T>
) {
    // The bound KClass<in T> on superclasses makes the compiler check that T is a subtype of each
    // listed base. An empty superclasses array makes this loop do nothing, so the subclass is
    // registered nowhere. Every base receives the same serializer object, so the subclass carries
    // one serial name, and therefore one "jvmType" value, under all of its bases.
    superclasses.forEach { superclass ->
        // Each block is built into the receiver builder, so the subclass is added to the module
        // being assembled, not to a new one.
        @Suppress("UNCHECKED_CAST")
        polymorphic(superclass as KClass<Any>) {
            // The cast to KClass<Any> above lets subclass accept KClass<T> under a base whose type
            // parameter the builder cannot relate to T. Generics are erased, so the cast checks
            // nothing at runtime. Within one base, two different classes whose serializers have
            // the same serial name make the module build throw. Each serializer passed here
            // therefore needs a name that is unique under every base it joins.
            subclass(subclass, serializer)
        }
    }
}

/**
 * Configuration behind sourceModule. It gives SourceConfig, OfflineSourceConfig, ThumbnailTrack,
 * VrConfig, VrViewingWindowConfig and SubtitleTrack contextual serializers, and it makes
 * OfflineSourceConfig a polymorphic subclass of SourceConfig. The three flags it sets match those
 * of the other config objects.
 */
private object SourceJsonConfig {

    /**
     * Runs once per build of sourceModule, on the builder created by the Json constructor. It
     * assigns serializersModule rather than adding to it, so whatever module the builder started
     * with is replaced by the one assembled here.
     */
    fun configureJson(jsonBuilder: JsonBuilder) {
        // SerializersModule { } runs the block at once and returns the finished module. Every
        // registration must sit inside the block, because the returned module offers no way to add
        // more entries afterwards.
        val moduleBuilder = SerializersModule {
            // Contextual entries are keyed by the exact KClass, so a lookup for an
            // OfflineSourceConfig does not fall back to this SourceConfig entry. For that reason
            // the next line registers OfflineSourceConfig on its own.
            contextual(SourceConfig::class, SourceConfigSerializer)
            contextual(OfflineSourceConfig::class, OfflineSourceConfigSerializer)
            contextual(ThumbnailTrack::class, ThumbnailTrackSerializer)
            contextual(VrConfig::class, VrConfigSerializer)
            contextual(VrViewingWindowConfig::class, VrViewingWindowConfigSerializer)
            contextual(SubtitleTrack::class, SubtitleTrackSerializer)
            // Under the polymorphic base SourceConfig, an OfflineSourceConfig is written with a
            // "jvmType" key holding the serial name of OfflineSourceConfigSerializer's descriptor.
            // Reading that key back selects the same serializer. This is the only class registered
            // under that base, so a polymorphic SourceConfig lookup resolves no other concrete
            // class.
            registerSubclass(
                subclass = OfflineSourceConfig::class,
                serializer = OfflineSourceConfigSerializer,
                superclasses = arrayOf(SourceConfig::class)
            )
        }
        // The assignment runs after the block above has finished, so the builder receives the
        // complete module.
        jsonBuilder.serializersModule = moduleBuilder
        // With encodeDefaults set, serializers that consult this flag, including generated ones,
        // write a property even when it equals its declared default. The output then spells out
        // such fields instead of leaving the reader to assume the defaults.
        jsonBuilder.encodeDefaults = true
        // "jvmType" is the key that holds the type tag in polymorphic JSON objects. A registered
        // subclass with its own property of that name would clash with the tag, so that property
        // name cannot be reused in those subclasses.
        jsonBuilder.classDiscriminator = "jvmType"
        // Keys in the input that match no property are skipped instead of making decoding throw.
        // For example, an object carrying an extra field still decodes, and the extra field is
        // dropped.
        jsonBuilder.ignoreUnknownKeys = true
    }
}

/**
 * Same registrations as SourceJsonConfig plus OfflineContent. Types that
 * OfflineContent reaches must be listed here themselves, since this module does not include the
 * other one.
 */
private object OfflineContentJsonConfig {
    /**
     * Runs once per build of offlineContentModule. Like SourceJsonConfig.configureJson, it
     * replaces the builder's module with the one assembled below.
     */
    fun configureJson(jsonBuilder: JsonBuilder) {
        val moduleBuilder = SerializersModule {
            // This is the one entry that SourceJsonConfig does not have. The six contextual lines
            // after it and the subclass registration copy that object's list one for one, so a
            // change there needs the same change here.
            contextual(OfflineContent::class, OfflineContentSerializer)
            contextual(SourceConfig::class, SourceConfigSerializer)
            contextual(OfflineSourceConfig::class, OfflineSourceConfigSerializer)
            contextual(ThumbnailTrack::class, ThumbnailTrackSerializer)
            contextual(VrConfig::class, VrConfigSerializer)
            contextual(VrViewingWindowConfig::class, VrViewingWindowConfigSerializer)
            contextual(SubtitleTrack::class, SubtitleTrackSerializer)
            // This is the same OfflineSourceConfig-under-SourceConfig registration as in
            // SourceJsonConfig, with the same serializer and discriminator. A source config tagged
            // by sourceModule therefore carries a "jvmType" value that this instance can read
            // back.
            registerSubclass(
                subclass = OfflineSourceConfig::class,
                serializer = OfflineSourceConfigSerializer,
                superclasses = arrayOf(SourceConfig::class)
            )
        }
        // These settings are identical to SourceJsonConfig's. Together with the identical
        // registrations, they make the two instances produce the same JSON for the types they
        // share.
        jsonBuilder.serializersModule = moduleBuilder
        jsonBuilder.encodeDefaults = true
        jsonBuilder.classDiscriminator = "jvmType"
        jsonBuilder.ignoreUnknownKeys = true
    }
}

/**
 * Configuration behind cafSourceModule: one contextual serializer for CafSourceOptions and no
 * polymorphic registrations. The discriminator setting below matters only if a serializer used
 * with this instance is polymorphic on its own.
 */
private object CafSourceJsonConfig {

    fun configureJson(jsonBuilder: JsonBuilder) {
        val moduleBuilder = SerializersModule {
            // This is the only registration. Contextual lookups through cafSourceModule for any
            // other class find nothing, so other types used with it must rely on serializers of
            // their own.
            contextual(CafSourceOptions::class, CafSourceOptionsSerializer)
        }
        // Replaces the builder's module with this one-entry module.
        jsonBuilder.serializersModule = moduleBuilder
        jsonBuilder.encodeDefaults = true
        jsonBuilder.classDiscriminator = "jvmType"
        // The three flags match those of the other configs, so here too unknown keys are skipped
        // and default-valued properties are written.
        jsonBuilder.ignoreUnknownKeys = true
    }
}

/**
 * Configuration behind playerEventModule, the largest of the four. Its module block has three
 * parts. The first gives contextual serializers to each concrete player and source event and to
 * many payload and config types. The second gives polymorphic serializers to the three base event
 * types. The third registers polymorphic subclasses, first for the metadata, device, ad, ad data,
 * source and quality hierarchies and then for every concrete event under its base types.
 */
private object PlayerEventJsonConfig {
    /**
     * Runs once per build of playerEventModule. Like the other configs, it replaces the builder's
     * module rather than merging into it.
     */
    fun configureJson(jsonBuilder: JsonBuilder) {
        val moduleBuilder = SerializersModule {
            // Each contextual line maps one concrete event class, by exact class, to its dedicated
            // serializer, and serves lookups made with that concrete type. The same pairs appear
            // again further down as registerSubclass calls, which serve values typed as Event,
            // PlayerEvent or SourceEvent. A new event needs both entries.
            contextual(PlayerEvent.AdBreakStarted::class, AdBreakStartedSerializer)
            contextual(PlayerEvent.AdBreakFinished::class, AdBreakFinishedSerializer)
            contextual(PlayerEvent.AdError::class, AdErrorSerializer)
            contextual(PlayerEvent.AdStarted::class, AdStartedSerializer)
            contextual(PlayerEvent.AdClicked::class, AdClickedSerializer)
            contextual(PlayerEvent.AdFinished::class, AdFinishedSerializer)
            contextual(PlayerEvent.AdLinearityChanged::class, AdLinearityChangedSerializer)
            contextual(PlayerEvent.AdManifestLoad::class, AdManifestLoadSerializer)
            contextual(PlayerEvent.AdManifestLoaded::class, AdManifestLoadedSerializer)
            contextual(PlayerEvent.AdQuartile::class, AdQuartileSerializer)
            contextual(PlayerEvent.AdScheduled::class, AdScheduledSerializer)
            contextual(PlayerEvent.AdSkipped::class, AdSkippedSerializer)
            contextual(PlayerEvent.AudioPlaybackQualityChanged::class, AudioPlaybackQualityChangedSerializer)
            contextual(PlayerEvent.CastAvailable::class, CastAvailableSerializer)
            contextual(PlayerEvent.CastPaused::class, CastPausedSerializer)
            contextual(PlayerEvent.CastPlaybackFinished::class, CastPlaybackFinishedSerializer)
            contextual(PlayerEvent.CastPlaying::class, CastPlayingSerializer)
            contextual(PlayerEvent.CastStarted::class, CastStartedSerializer)
            contextual(PlayerEvent.CastStart::class, CastStartSerializer)
            contextual(PlayerEvent.CastStopped::class, CastStoppedSerializer)
            contextual(PlayerEvent.CastTimeUpdated::class, CastTimeUpdatedSerializer)
            contextual(PlayerEvent.CastWaitingForDevice::class, CastWaitingForDeviceSerializer)
            contextual(PlayerEvent.CueEnter::class, CueEnterSerializer)
            contextual(PlayerEvent.CueExit::class, CueExitSerializer)
            contextual(PlayerEvent.Destroy::class, DestroySerializer)
            contextual(PlayerEvent.DroppedVideoFrames::class, DroppedVideoFramesSerializer)
            contextual(PlayerEvent.DvrWindowExceeded::class, DvrWindowExceededSerializer)
            // PlayerEvent.Error and SourceEvent.Error share a simple name but are distinct classes
            // with distinct serializers. Contextual entries are keyed by class, so the two do not
            // collide here.
            contextual(PlayerEvent.Error::class, PlayerErrorEventSerializer)
            contextual(PlayerEvent.Warning::class, PlayerWarningSerializer)
            contextual(PlayerEvent.FullscreenEnabled::class, FullscreenEnabledSerializer)
            contextual(PlayerEvent.FullscreenDisabled::class, FullscreenDisabledSerializer)
            contextual(PlayerEvent.FullscreenEnter::class, FullscreenEnterSerializer)
            contextual(PlayerEvent.FullscreenExit::class, FullscreenExitSerializer)
            contextual(PlayerEvent.Impression::class, ImpressionSerializer)
            contextual(PlayerEvent.LicenseValidated::class, LicenseValidatedSerializer)
            // PlayerEvent.Metadata, the event, uses MetadataEventSerializer. The Metadata type
            // registered further down uses MetadataSerializer; the two entries are for different
            // classes.
            contextual(PlayerEvent.Metadata::class, MetadataEventSerializer)
            contextual(PlayerEvent.Muted::class, MutedSerializer)
            contextual(
                PlayerEvent.PictureInPictureAvailabilityChanged::class,
                PictureInPictureAvailabilityChangedSerializer
            )
            contextual(PlayerEvent.PictureInPictureEnter::class, PictureInPictureEnterSerializer)
            contextual(PlayerEvent.PictureInPictureExit::class, PictureInPictureExitSerializer)
            contextual(PlayerEvent.PlaybackFinished::class, PlaybackFinishedSerializer)
            contextual(PlayerEvent.Active::class, ActiveSerializer)
            contextual(PlayerEvent.Inactive::class, InactiveSerializer)
            // SourceAdded and SourceRemoved are nested in PlayerEvent. Further down they join the
            // Event and PlayerEvent bases, not SourceEvent.
            contextual(PlayerEvent.SourceAdded::class, SourceAddedSerializer)
            contextual(PlayerEvent.SourceRemoved::class, PlayerEventSourceRemovedSerializer)
            contextual(PlayerEvent.Play::class, PlayEventSerializer)
            contextual(PlayerEvent.Playing::class, PlayerEventPlayingSerializer)
            contextual(PlayerEvent.Paused::class, PausedSerializer)
            contextual(PlayerEvent.PlaylistTransition::class, PlaylistTransitionSerializer)
            contextual(PlayerEvent.Ready::class, ReadySerializer)
            contextual(PlayerEvent.RenderFirstFrame::class, RenderFirstFrameSerializer)
            contextual(PlayerEvent.Seek::class, SeekSerializer)
            contextual(PlayerEvent.Seeked::class, SeekedEventSerializer)
            contextual(PlayerEvent.StallEnded::class, StallEndedSerializer)
            contextual(PlayerEvent.StallStarted::class, StallStartedSerializer)
            contextual(PlayerEvent.TimeChanged::class, TimeChangedSerializer)
            contextual(PlayerEvent.TimeShift::class, PlayerTimeShiftEventSerializer)
            contextual(PlayerEvent.TimeShifted::class, TimeShiftedSerializer)
            contextual(PlayerEvent.Unmuted::class, UnmutedSerializer)
            contextual(
                PlayerEvent.VideoPlaybackQualityChanged::class,
                VideoPlaybackQualityChangedSerializer
            )
            contextual(PlayerEvent.VideoSizeChanged::class, VideoSizeChangedSerializer)
            contextual(PlayerEvent.VrStereoChanged::class, VrStereoChangedSerializer)
            contextual(
                PlayerEvent.VrViewingDirectionChanged::class,
                VrViewingDirectionChangedSerializer
            )
            contextual(
                PlayerEvent.VrViewingDirectionChange::class,
                VrViewingDirectionChangeSerializer
            )
            contextual(PlayerEvent.ScalingModeChanged::class, ScalingModeChangedSerializer)

            // Source events begin here and are registered the same way as the player events.
            // Further down they join the Event and SourceEvent bases but not PlayerEvent.
            contextual(SourceEvent.AudioAdded::class, AudioAddedSerializer)
            contextual(SourceEvent.AudioTrackAdded::class, AudioTrackAddedSerializer)
            contextual(SourceEvent.AudioTrackChanged::class, AudioTrackChangedSerializer)
            contextual(SourceEvent.AudioChanged::class, AudioChangedSerializer)
            contextual(SourceEvent.AudioTracksChanged::class, AudioTracksChangedSerializer)
            contextual(
                SourceEvent.AudioDownloadQualityChanged::class,
                AudioDownloadQualityChangedSerializer
            )
            contextual(SourceEvent.AudioQualityChanged::class, AudioQualityChangedSerializer)
            contextual(SourceEvent.AudioQualityAdded::class, AudioQualityAddedSerializer)
            contextual(SourceEvent.AudioQualityRemoved::class, AudioQualityRemovedSerializer)
            contextual(SourceEvent.AudioQualitiesChanged::class, AudioQualitiesChangedSerializer)
            contextual(SourceEvent.AudioRemoved::class, AudioRemovedSerializer)
            contextual(SourceEvent.AudioTrackRemoved::class, AudioTrackRemovedSerializer)
            contextual(SourceEvent.DownloadFinished::class, DownloadFinishedSerializer)
            contextual(SourceEvent.DrmDataParsed::class, DrmDataParsedSerializer)
            contextual(SourceEvent.DurationChanged::class, DurationChangedSerializer)
            // SourceEvent.Error gets SourceErrorEventSerializer, which is separate from the
            // PlayerErrorEventSerializer used for PlayerEvent.Error.
            contextual(SourceEvent.Error::class, SourceErrorEventSerializer)
            contextual(SourceEvent.Warning::class, SourceWarningSerializer)
            contextual(SourceEvent.Load::class, LoadSerializer)
            contextual(SourceEvent.Loaded::class, LoadedSerializer)
            contextual(SourceEvent.Unloaded::class, UnloadedSerializer)
            contextual(SourceEvent.MetadataParsed::class, MetadataParsedSerializer)
            contextual(SourceEvent.SubtitleTrackAdded::class, SubtitleTrackAddedSerializer)
            contextual(SourceEvent.SubtitleAdded::class, SubtitleAddedSerializer)
            contextual(SourceEvent.SubtitleTrackChanged::class, SubtitleTrackChangedSerializer)
            contextual(SourceEvent.SubtitleChanged::class, SubtitleChangedSerializer)
            contextual(SourceEvent.SubtitleTrackRemoved::class, SubtitleTrackRemovedSerializer)
            contextual(SourceEvent.SubtitleRemoved::class, SubtitleRemovedSerializer)
            contextual(SourceEvent.SubtitleTracksChanged::class, SubtitleTracksChangedSerializer)
            contextual(
                SourceEvent.VideoDownloadQualityChanged::class,
                VideoDownloadQualityChangedSerializer
            )
            contextual(SourceEvent.VideoQualityChanged::class, VideoQualityChangedSerializer)
            contextual(SourceEvent.VideoQualityAdded::class, VideoQualityAddedSerializer)
            contextual(SourceEvent.VideoQualityRemoved::class, VideoQualityRemovedSerializer)
            contextual(SourceEvent.VideoQualitiesChanged::class, VideoQualitiesChangedSerializer)

            // Base event types are serialized polymorphically.
            contextual(Event::class, PolymorphicSerializer(Event::class))
            // Unlike the concrete events, these three base types are given a PolymorphicSerializer built from the
            // class itself, not a dedicated serializer.
            contextual(PlayerEvent::class, PolymorphicSerializer(PlayerEvent::class))
            // PolymorphicSerializer(SourceEvent::class) resolves only the subclasses registered
            // under SourceEvent, from the AudioAdded registration onward. A player event handed to
            // it has no match in that base, and encoding it throws. In the same way, the Event
            // serializer finds only classes registered under Event, which here means each concrete
            // player and source event.
            contextual(SourceEvent::class, PolymorphicSerializer(SourceEvent::class))

            // AttachableSource is looked up contextually with DefaultSourceSerializer. It is also
            // registered below under PlayerSource and Source, so it is found both by its own class
            // and through those two bases.
            contextual(AttachableSource::class, DefaultSourceSerializer)
            contextual(SubtitleTrack::class, SubtitleTrackSerializer)
            contextual(MediaTrackRole::class, MediaTrackRoleSerializer)
            contextual(VideoQuality::class, VideoQualitySerializer)
            contextual(AudioTrack::class, AudioTrackSerializer)
            contextual(Thumbnail::class, ThumbnailSerializer)
            contextual(ViewingDirection::class, ViewingDirectionSerializer)
            contextual(PlayerConfig::class, PlayerConfigSerializer)
            contextual(SourceConfig::class, SourceConfigSerializer)
            // OfflineSourceConfig needs its own exact-class entry beside SourceConfig's. It is
            // additionally registered under the SourceConfig base further down.
            contextual(OfflineSourceConfig::class, OfflineSourceConfigSerializer)
            contextual(AudioQuality::class, AudioQualitySerializer)
            // Uri, like Bitmap a few lines below, is an Android platform class that gets a
            // serializer here only through a contextual entry. A property of either type in a
            // serializable class has to request contextual lookup, or name a serializer itself, to
            // use it.
            contextual(Uri::class, UriSerializer)
            contextual(StyleConfig::class, StyleConfigSerializer)
            contextual(PlaybackConfig::class, PlaybackConfigSerializer)
            contextual(LicensingConfig::class, LicensingConfigSerializer)
            contextual(AdvertisingConfig::class, AdvertisingConfigSerializer)
            contextual(RemoteControlConfig::class, RemoteControlConfigSerializer)
            contextual(AdaptationConfig::class, AdaptationConfigSerializer)
            contextual(LiveConfig::class, LiveConfigSerializer)
            contextual(TweaksConfig::class, TweaksConfigSerializer)
            contextual(BufferConfig::class, BufferConfigSerializer)
            contextual(ThumbnailTrack::class, ThumbnailTrackSerializer)
            contextual(VrConfig::class, VrConfigSerializer)
            contextual(AdItem::class, AdItemSerializer)
            contextual(LowLatencyConfig::class, LowLatencyConfigSerializer)
            contextual(SynchronizationConfigEntry::class, SynchronizationConfigEntrySerializer)
            // DeviceDescription.ModelName and DeviceName appear here by exact class and again
            // under the DeviceDescription base below, where their serial names tell them apart in
            // "jvmType".
            contextual(DeviceDescription.ModelName::class, ModelNameSerializer)
            contextual(DeviceDescription.DeviceName::class, DeviceNameSerializer)
            contextual(BufferMediaTypeConfig::class, BufferMediaTypeConfigSerializer)
            contextual(VrViewingWindowConfig::class, VrViewingWindowConfigSerializer)
            contextual(AdSource::class, AdSourceSerializer)
            contextual(
                LowLatencySynchronizationConfig::class,
                LowLatencySynchronizationConfigSerializer
            )
            contextual(Bitmap::class, BitmapSerializer)
            contextual(SeekPosition::class, SeekPositionSerializer)
            // The ad break, ad config and ad classes from here down to DefaultOverlayAd get
            // exact-class entries. Their base-class registrations come after the metadata and
            // device blocks.
            contextual(DefaultAdBreak::class, DefaultAdBreakSerializer)
            contextual(ImaAdBreakModel::class, DefaultImaAdBreakSerializer)
            // BitmovinAdBreak uses TypedObjectSerializer here and again under AdBreak and AdConfig
            // below, so both lookup paths write it with the same serializer.
            contextual(BitmovinAdBreak::class, TypedObjectSerializer)
            contextual(AdTag::class, AdTagSerializer)
            contextual(DefaultAdConfig::class, DefaultAdConfigSerializer)
            // The AdBreakConfig2 entry uses DefaultImaAdBreakConfigSerializer. The same serializer
            // is what AdBreakConfig2 gets under its six polymorphic bases further down.
            contextual(AdBreakConfig2::class, DefaultImaAdBreakConfigSerializer)
            contextual(DefaultImaAdData::class, DefaultImaAdDataSerializer)
            contextual(DefaultLinearAd::class, DefaultLinearAdSerializer)
            contextual(DefaultOverlayAd::class, DefaultOverlayAdSerializer)
            contextual(AdSystem::class, AdSystemSerializer)
            contextual(Advertiser::class, AdvertiserSerializer)
            contextual(AdvertisingConfig::class, AdvertisingConfigSerializer)
            contextual(Creative::class, CreativeSerializer)
            contextual(UniversalAdId::class, UniversalAdIdSerializer)
            contextual(AdSurvey::class, AdSurveySerializer)
            contextual(AnalyticsLicenseData::class, AnalyticsLicenseDataSerializer)
            contextual(DrmData::class, DrmDataSerializer)
            contextual(ApicFrame::class, ApicFrameSerializer)
            contextual(BinaryFrame::class, BinaryFrameSerializer)
            contextual(ChapterFrame::class, ChapterFrameSerializer)
            contextual(ChapterTocFrame::class, ChapterTocFrameSerializer)
            contextual(CommentFrame::class, CommentFrameSerializer)
            contextual(DateRangeMetadata::class, DateRangeMetadataSerializer)
            contextual(EventMessage::class, EventMessageSerializer)
            contextual(GeobFrame::class, GeobFrameSerializer)
            contextual(PrivFrame::class, PrivFrameSerializer)
            contextual(ScteMessage::class, ScteMessageSerializer)
            // Metadata has an exact-class entry with MetadataSerializer. Values typed
            // Metadata.Entry are resolved through the polymorphic base registered right after.
            contextual(Metadata::class, MetadataSerializer)
            contextual(CastPayload::class, CastPayloadSerializer)
            contextual(LinearAdUiConfig::class, LinearAdUiConfigSerializer)

            // Register polymorphic serialization for Metadata entry types
            polymorphic(Metadata.Entry::class) {
                // These three entry types are registered under Metadata.Entry only, while the ID3
                // frame types below go under both Metadata.Entry and Id3Frame. A value typed
                // Id3Frame therefore resolves only frame classes. DateRangeMetadata, EventMessage
                // and ScteMessage are reachable only through the Metadata.Entry base.
                subclass(DateRangeMetadata::class, DateRangeMetadataSerializer)
                subclass(EventMessage::class, EventMessageSerializer)
                subclass(ScteMessage::class, ScteMessageSerializer)
            }
            // The two bases here are passed positionally into the vararg instead of through
            // superclasses = arrayOf(...). Both forms hand registerSubclass the same list of
            // bases.
            registerSubclass(
                subclass = ApicFrame::class,
                serializer = ApicFrameSerializer,
                Metadata.Entry::class,
                Id3Frame::class
            )
            registerSubclass(
                subclass = BinaryFrame::class,
                serializer = BinaryFrameSerializer,
                Metadata.Entry::class,
                Id3Frame::class
            )
            registerSubclass(
                subclass = ChapterFrame::class,
                serializer = ChapterFrameSerializer,
                Metadata.Entry::class,
                Id3Frame::class
            )
            registerSubclass(
                subclass = ChapterTocFrame::class,
                serializer = ChapterTocFrameSerializer,
                Metadata.Entry::class,
                Id3Frame::class
            )
            registerSubclass(
                subclass = CommentFrame::class,
                serializer = CommentFrameSerializer,
                Metadata.Entry::class,
                Id3Frame::class
            )
            registerSubclass(
                subclass = GeobFrame::class,
                serializer = GeobFrameSerializer,
                Metadata.Entry::class,
                Id3Frame::class
            )
            registerSubclass(
                subclass = PrivFrame::class,
                serializer = PrivFrameSerializer,
                Metadata.Entry::class,
                Id3Frame::class
            )
            // TextInformationFrame, and UrlLinkFrame in the next call, have no exact-class entry
            // in the contextual list above, unlike the other ID3 frames. They are reached only
            // through the Metadata.Entry and Id3Frame bases.
            registerSubclass(
                subclass = TextInformationFrame::class,
                serializer = TextInformationFrameSerializer,
                Metadata.Entry::class,
                Id3Frame::class
            )
            registerSubclass(
                subclass = UrlLinkFrame::class,
                serializer = UrlLinkFrameSerializer,
                Metadata.Entry::class,
                Id3Frame::class
            )

            // Register polymorphic serialization for DeviceDescription types.
            polymorphic(DeviceDescription::class) {
                // Under the DeviceDescription base, ModelName and DeviceName are told apart by
                // their "jvmType" value, which is the serial name of ModelNameSerializer or
                // DeviceNameSerializer.
                subclass(
                    DeviceDescription.ModelName::class,
                    ModelNameSerializer
                )
                subclass(
                    DeviceDescription.DeviceName::class,
                    DeviceNameSerializer
                )
            }
            // DefaultOverlayAd joins Ad and OverlayAd, and DefaultLinearAd in the next call joins
            // Ad, LinearAd and TrackedAd. Under the shared Ad base the two classes are told apart
            // only by "jvmType", so their serializers need different serial names.
            registerSubclass(
                subclass = DefaultOverlayAd::class,
                serializer = DefaultOverlayAdSerializer,
                superclasses = arrayOf(Ad::class, OverlayAd::class)
            )
            registerSubclass(
                subclass = DefaultLinearAd::class,
                serializer = DefaultLinearAdSerializer,
                superclasses = arrayOf(Ad::class, LinearAd::class, TrackedAd::class)
            )
            // DefaultAdBreak and BitmovinAdBreak (next call) share both the AdBreak and the
            // AdConfig base. A value typed AdBreak decodes to one or the other depending on its
            // "jvmType" tag.
            registerSubclass(
                subclass = DefaultAdBreak::class,
                serializer = DefaultAdBreakSerializer,
                superclasses = arrayOf(AdBreak::class, AdConfig::class)
            )
            registerSubclass(
                subclass = BitmovinAdBreak::class,
                serializer = TypedObjectSerializer,
                superclasses = arrayOf(AdBreak::class, AdConfig::class)
            )
            // ImaAdBreakModel is registered under eight bases. A value typed as any of those ad
            // config, tag config, break config or IMA interfaces can therefore be written and read
            // back as this class. The list includes AdBreakConfig2, which is itself registered
            // under that same base just below.
            registerSubclass(
                subclass = ImaAdBreakModel::class,
                serializer = DefaultImaAdBreakSerializer,
                superclasses = arrayOf(
                    AdConfig::class,
                    AdBreak::class,
                    AdTagConfig::class,
                    AdBreakConfig::class,
                    ImaAdTagConfig::class,
                    ImaAdBreakConfig::class,
                    ImaAdBreak::class,
                    AdBreakConfig2::class
                )
            )
            // DefaultAdConfig joins AdConfig only. AdConfig then holds five subclasses:
            // DefaultAdBreak, BitmovinAdBreak, ImaAdBreakModel, DefaultAdConfig and
            // AdBreakConfig2. Each of them needs a distinct serial name.
            registerSubclass(
                subclass = DefaultAdConfig::class,
                serializer = DefaultAdConfigSerializer,
                AdConfig::class
            )
            // AdBreakConfig2 is listed as one of its own bases, so both AdBreakConfig2 itself and
            // ImaAdBreakModel can appear under the AdBreakConfig2 base. For example, a value typed
            // AdBreakConfig2 whose "jvmType" holds the serial name of DefaultImaAdBreakSerializer
            // decodes as an ImaAdBreakModel.
            registerSubclass(
                subclass = AdBreakConfig2::class,
                serializer = DefaultImaAdBreakConfigSerializer,
                superclasses = arrayOf(
                    AdConfig::class,
                    AdTagConfig::class,
                    AdBreakConfig::class,
                    ImaAdTagConfig::class,
                    ImaAdBreakConfig::class,
                    AdBreakConfig2::class
                )
            )

            // Register polymorphic serialization for AdData types
            polymorphic(AdData::class) {
                // DefaultImaAdData is a subclass under AdData here and under VastAdData in the
                // next block.
                subclass(DefaultImaAdData::class, DefaultImaAdDataSerializer)
            }
            polymorphic(VastAdData::class) {
                subclass(DefaultImaAdData::class, DefaultImaAdDataSerializer)
            }
            // A second block for the AdData base adds to the first rather than replacing it.
            // AdData therefore ends up with both DefaultImaAdData and DefaultBitmovinAdData.
            // DefaultBitmovinAdData is not registered under VastAdData.
            polymorphic(AdData::class) {
                subclass(DefaultBitmovinAdData::class, DefaultBitmovinAdDataSerializer)
            }

            // AttachableSource is the only class registered under PlayerSource and Source. The
            // bases are again passed positionally into the vararg.
            registerSubclass(
                subclass = AttachableSource::class,
                serializer = DefaultSourceSerializer,
                PlayerSource::class,
                Source::class
            )

            // This is the same SourceConfig base registration as in sourceModule and
            // offlineContentModule, with the same serializer. An OfflineSourceConfig tagged by any
            // of the three instances therefore carries the same "jvmType" value.
            polymorphic(SourceConfig::class) {
                subclass(
                    OfflineSourceConfig::class,
                    OfflineSourceConfigSerializer
                )
            }
            // AudioQuality and VideoQuality share the Quality base and are told apart by their
            // tag. Each also has an exact-class entry in the contextual list above.
            polymorphic(Quality::class) {
                subclass(AudioQuality::class, AudioQualitySerializer)
                subclass(VideoQuality::class, VideoQualitySerializer)
            }
            polymorphic(DeviceDescription::class) {
                subclass(
                    DeviceDescription.ModelName::class,
                    ModelNameSerializer
                )
                subclass(
                    DeviceDescription.DeviceName::class,
                    DeviceNameSerializer
                )
            }

            // From here on, each concrete player event is registered under Event and PlayerEvent
            // with the same serializer as its contextual entry above, in the same order. The
            // PolymorphicSerializer entries for Event and PlayerEvent rely on these registrations.
            // For example, encoding a PlayerEvent.Muted through
            // PolymorphicSerializer(PlayerEvent::class) finds MutedSerializer and writes the event
            // with a "jvmType" key.
            registerSubclass(
                subclass = PlayerEvent.AdBreakStarted::class,
                serializer = AdBreakStartedSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.AdBreakFinished::class,
                serializer = AdBreakFinishedSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.AdError::class,
                serializer = AdErrorSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.AdStarted::class,
                serializer = AdStartedSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.AdClicked::class,
                serializer = AdClickedSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.AdFinished::class,
                serializer = AdFinishedSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.AdLinearityChanged::class,
                serializer = AdLinearityChangedSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            // AdManifestLoad and AdManifestLoaded (next call) are separate classes with separate
            // serializers. Under Event and PlayerEvent their serial names have to differ for the
            // tag to tell them apart.
            registerSubclass(
                subclass = PlayerEvent.AdManifestLoad::class,
                serializer = AdManifestLoadSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.AdManifestLoaded::class,
                serializer = AdManifestLoadedSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.AdQuartile::class,
                serializer = AdQuartileSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.AdScheduled::class,
                serializer = AdScheduledSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.AdSkipped::class,
                serializer = AdSkippedSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.AudioPlaybackQualityChanged::class,
                serializer = AudioPlaybackQualityChangedSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.CastAvailable::class,
                serializer = CastAvailableSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.CastPaused::class,
                serializer = CastPausedSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.CastPlaybackFinished::class,
                serializer = CastPlaybackFinishedSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.CastPlaying::class,
                serializer = CastPlayingSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.CastStarted::class,
                serializer = CastStartedSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            // CastStart, like AdManifestLoad, sits next to a similarly named class (CastStarted,
            // just above) and needs a serial name distinct from it under both bases.
            registerSubclass(
                subclass = PlayerEvent.CastStart::class,
                serializer = CastStartSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.CastStopped::class,
                serializer = CastStoppedSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.CastTimeUpdated::class,
                serializer = CastTimeUpdatedSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.CastWaitingForDevice::class,
                serializer = CastWaitingForDeviceSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.CueEnter::class,
                serializer = CueEnterSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.CueExit::class,
                serializer = CueExitSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.Destroy::class,
                serializer = DestroySerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.DroppedVideoFrames::class,
                serializer = DroppedVideoFramesSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.DvrWindowExceeded::class,
                serializer = DvrWindowExceededSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            // PlayerEvent.Error joins Event, and SourceEvent.Error also joins Event further down.
            // The serial names of PlayerErrorEventSerializer and SourceErrorEventSerializer must
            // differ, or building the module throws.
            registerSubclass(
                subclass = PlayerEvent.Error::class,
                serializer = PlayerErrorEventSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            // Warning passes its bases positionally but registers the same way as the other
            // events. It shares the Event base with SourceEvent.Warning further down, so the same
            // distinct-name rule applies.
            registerSubclass(
                subclass = PlayerEvent.Warning::class,
                serializer = PlayerWarningSerializer,
                Event::class,
                PlayerEvent::class
            )
            registerSubclass(
                subclass = PlayerEvent.FullscreenEnabled::class,
                serializer = FullscreenEnabledSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.FullscreenDisabled::class,
                serializer = FullscreenDisabledSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.FullscreenEnter::class,
                serializer = FullscreenEnterSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.FullscreenExit::class,
                serializer = FullscreenExitSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.Impression::class,
                serializer = ImpressionSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.LicenseValidated::class,
                serializer = LicenseValidatedSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            // PlayerEvent.Metadata, the event, is registered under the event bases. This is
            // separate from the Metadata type that has its own contextual entry with
            // MetadataSerializer.
            registerSubclass(
                subclass = PlayerEvent.Metadata::class,
                serializer = MetadataEventSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.Muted::class,
                serializer = MutedSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.PictureInPictureAvailabilityChanged::class,
                serializer = PictureInPictureAvailabilityChangedSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.PictureInPictureEnter::class,
                serializer = PictureInPictureEnterSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.PictureInPictureExit::class,
                serializer = PictureInPictureExitSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.PlaybackFinished::class,
                serializer = PlaybackFinishedSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.Active::class,
                serializer = ActiveSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.Inactive::class,
                serializer = InactiveSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.SourceAdded::class,
                serializer = SourceAddedSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            // SourceRemoved uses PlayerEventSourceRemovedSerializer, matching its contextual
            // entry. Like SourceAdded, it joins only the player event bases.
            registerSubclass(
                subclass = PlayerEvent.SourceRemoved::class,
                serializer = PlayerEventSourceRemovedSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.Play::class,
                serializer = PlayEventSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.Playing::class,
                serializer = PlayerEventPlayingSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.Paused::class,
                serializer = PausedSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.PlaylistTransition::class,
                serializer = PlaylistTransitionSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.Ready::class,
                serializer = ReadySerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.RenderFirstFrame::class,
                serializer = RenderFirstFrameSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.Seek::class,
                serializer = SeekSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.Seeked::class,
                serializer = SeekedEventSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.StallEnded::class,
                serializer = StallEndedSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.StallStarted::class,
                serializer = StallStartedSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.TimeChanged::class,
                serializer = TimeChangedSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            // TimeShift and TimeShifted (next call) are another pair of neighbouring names that
            // need distinct serial names under the shared bases.
            registerSubclass(
                subclass = PlayerEvent.TimeShift::class,
                serializer = PlayerTimeShiftEventSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.TimeShifted::class,
                serializer = TimeShiftedSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.Unmuted::class,
                serializer = UnmutedSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.VideoPlaybackQualityChanged::class,
                serializer = VideoPlaybackQualityChangedSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.VideoSizeChanged::class,
                serializer = VideoSizeChangedSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.VrStereoChanged::class,
                serializer = VrStereoChangedSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            // VrViewingDirectionChanged and VrViewingDirectionChange (next call) are distinct
            // classes with distinct serializers, and the tag must keep them apart under Event and
            // PlayerEvent.
            registerSubclass(
                subclass = PlayerEvent.VrViewingDirectionChanged::class,
                serializer = VrViewingDirectionChangedSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            registerSubclass(
                subclass = PlayerEvent.VrViewingDirectionChange::class,
                serializer = VrViewingDirectionChangeSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )
            // This is the last player event registration. None of the player events above is
            // registered under SourceEvent.
            registerSubclass(
                subclass = PlayerEvent.ScalingModeChanged::class,
                serializer = ScalingModeChangedSerializer,
                superclasses = arrayOf(Event::class, PlayerEvent::class)
            )

            // Source events join Event and SourceEvent but not PlayerEvent. Event thus holds both
            // families, so a value typed Event may decode to either a player event or a source
            // event, chosen only by its "jvmType".
            registerSubclass(
                subclass = SourceEvent.AudioAdded::class,
                serializer = AudioAddedSerializer,
                superclasses = arrayOf(Event::class, SourceEvent::class)
            )
            registerSubclass(
                subclass = SourceEvent.AudioTrackAdded::class,
                serializer = AudioTrackAddedSerializer,
                superclasses = arrayOf(Event::class, SourceEvent::class)
            )
            registerSubclass(
                subclass = SourceEvent.AudioTrackChanged::class,
                serializer = AudioTrackChangedSerializer,
                superclasses = arrayOf(Event::class, SourceEvent::class)
            )
            registerSubclass(
                subclass = SourceEvent.AudioChanged::class,
                serializer = AudioChangedSerializer,
                superclasses = arrayOf(Event::class, SourceEvent::class)
            )
            registerSubclass(
                subclass = SourceEvent.AudioTracksChanged::class,
                serializer = AudioTracksChangedSerializer,
                superclasses = arrayOf(Event::class, SourceEvent::class)
            )
            registerSubclass(
                subclass = SourceEvent.AudioDownloadQualityChanged::class,
                serializer = AudioDownloadQualityChangedSerializer,
                superclasses = arrayOf(Event::class, SourceEvent::class)
            )
            registerSubclass(
                subclass = SourceEvent.AudioQualityChanged::class,
                serializer = AudioQualityChangedSerializer,
                superclasses = arrayOf(Event::class, SourceEvent::class)
            )
            registerSubclass(
                subclass = SourceEvent.AudioQualityAdded::class,
                serializer = AudioQualityAddedSerializer,
                superclasses = arrayOf(Event::class, SourceEvent::class)
            )
            registerSubclass(
                subclass = SourceEvent.AudioQualityRemoved::class,
                serializer = AudioQualityRemovedSerializer,
                superclasses = arrayOf(Event::class, SourceEvent::class)
            )
            registerSubclass(
                subclass = SourceEvent.AudioQualitiesChanged::class,
                serializer = AudioQualitiesChangedSerializer,
                superclasses = arrayOf(Event::class, SourceEvent::class)
            )
            registerSubclass(
                subclass = SourceEvent.AudioRemoved::class,
                serializer = AudioRemovedSerializer,
                superclasses = arrayOf(Event::class, SourceEvent::class)
            )
            registerSubclass(
                subclass = SourceEvent.AudioTrackRemoved::class,
                serializer = AudioTrackRemovedSerializer,
                superclasses = arrayOf(Event::class, SourceEvent::class)
            )
            registerSubclass(
                subclass = SourceEvent.DownloadFinished::class,
                serializer = DownloadFinishedSerializer,
                superclasses = arrayOf(Event::class, SourceEvent::class)
            )
            registerSubclass(
                subclass = SourceEvent.DrmDataParsed::class,
                serializer = DrmDataParsedSerializer,
                superclasses = arrayOf(Event::class, SourceEvent::class)
            )
            registerSubclass(
                subclass = SourceEvent.DurationChanged::class,
                serializer = DurationChangedSerializer,
                superclasses = arrayOf(Event::class, SourceEvent::class)
            )
            // SourceEvent.Error shares the Event base with PlayerEvent.Error, registered above.
            // Only their serial names keep the two apart when an Event is decoded.
            registerSubclass(
                subclass = SourceEvent.Error::class,
                serializer = SourceErrorEventSerializer,
                superclasses = arrayOf(Event::class, SourceEvent::class)
            )
            // SourceEvent.Warning and PlayerEvent.Warning are likewise both under Event and are
            // distinguished only by their serial names.
            registerSubclass(
                subclass = SourceEvent.Warning::class,
                serializer = SourceWarningSerializer,
                superclasses = arrayOf(Event::class, SourceEvent::class)
            )
            registerSubclass(
                subclass = SourceEvent.Load::class,
                serializer = LoadSerializer,
                superclasses = arrayOf(Event::class, SourceEvent::class)
            )
            registerSubclass(
                subclass = SourceEvent.Loaded::class,
                serializer = LoadedSerializer,
                superclasses = arrayOf(Event::class, SourceEvent::class)
            )
            registerSubclass(
                subclass = SourceEvent.Unloaded::class,
                serializer = UnloadedSerializer,
                superclasses = arrayOf(Event::class, SourceEvent::class)
            )
            // MetadataParsed is a source event and a different class from PlayerEvent.Metadata.
            // Both live under Event, each with its own serializer.
            registerSubclass(
                subclass = SourceEvent.MetadataParsed::class,
                serializer = MetadataParsedSerializer,
                superclasses = arrayOf(Event::class, SourceEvent::class)
            )
            registerSubclass(
                subclass = SourceEvent.SubtitleTrackAdded::class,
                serializer = SubtitleTrackAddedSerializer,
                superclasses = arrayOf(Event::class, SourceEvent::class)
            )
            registerSubclass(
                subclass = SourceEvent.SubtitleAdded::class,
                serializer = SubtitleAddedSerializer,
                superclasses = arrayOf(Event::class, SourceEvent::class)
            )
            registerSubclass(
                subclass = SourceEvent.SubtitleTrackChanged::class,
                serializer = SubtitleTrackChangedSerializer,
                superclasses = arrayOf(Event::class, SourceEvent::class)
            )
            registerSubclass(
                subclass = SourceEvent.SubtitleChanged::class,
                serializer = SubtitleChangedSerializer,
                superclasses = arrayOf(Event::class, SourceEvent::class)
            )
            registerSubclass(
                subclass = SourceEvent.SubtitleTrackRemoved::class,
                serializer = SubtitleTrackRemovedSerializer,
                superclasses = arrayOf(Event::class, SourceEvent::class)
            )
            registerSubclass(
                subclass = SourceEvent.SubtitleRemoved::class,
                serializer = SubtitleRemovedSerializer,
                superclasses = arrayOf(Event::class, SourceEvent::class)
            )
            registerSubclass(
                subclass = SourceEvent.SubtitleTracksChanged::class,
                serializer = SubtitleTracksChangedSerializer,
                superclasses = arrayOf(Event::class, SourceEvent::class)
            )
            registerSubclass(
                subclass = SourceEvent.VideoDownloadQualityChanged::class,
                serializer = VideoDownloadQualityChangedSerializer,
                superclasses = arrayOf(Event::class, SourceEvent::class)
            )
            registerSubclass(
                subclass = SourceEvent.VideoQualityChanged::class,
                serializer = VideoQualityChangedSerializer,
                superclasses = arrayOf(Event::class, SourceEvent::class)
            )
            registerSubclass(
                subclass = SourceEvent.VideoQualityAdded::class,
                serializer = VideoQualityAddedSerializer,
                superclasses = arrayOf(Event::class, SourceEvent::class)
            )
            registerSubclass(
                subclass = SourceEvent.VideoQualityRemoved::class,
                serializer = VideoQualityRemovedSerializer,
                superclasses = arrayOf(Event::class, SourceEvent::class)
            )
            // This is the final registration. A new source event needs a line here as well as a
            // contextual line above. Without it, the event can be written by exact class but not
            // through the Event or SourceEvent serializers.
            registerSubclass(
                subclass = SourceEvent.VideoQualitiesChanged::class,
                serializer = VideoQualitiesChangedSerializer,
                superclasses = arrayOf(Event::class, SourceEvent::class)
            )
        }
        // The same module setting and the same three settings as the other configs. The module is
        // built only after all registrations above.
        jsonBuilder.serializersModule = moduleBuilder
        jsonBuilder.encodeDefaults = true
        // Every event written through the Event, PlayerEvent or SourceEvent serializer carries
        // this key. No registered event serializer may therefore emit a field of its own named
        // jvmType.
        jsonBuilder.classDiscriminator = "jvmType"
        // Event JSON containing keys unknown to the current serializers still decodes, with the
        // extra keys skipped.
        jsonBuilder.ignoreUnknownKeys = true
    }
}
