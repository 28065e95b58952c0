/*
 * Builds Android, media3, Cast and player objects behind one class, so callers get instances
 * through a single factory object. Most methods wrap one constructor or static call and return a
 * new object on each call. Playlist and OffThreadDownloadHelper receive this same factory, so
 * objects they create come from it too. The renderers and subtitle decoder methods return media3
 * defaults rather than combining their arguments.
 */
package com.bitmovin.player.core.media

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.bitmovin.player.api.DeviceDescription
import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.cast.MediaQueueController
import com.bitmovin.player.core.cast.Playlist
import com.bitmovin.player.core.cast.PlaylistController
import com.bitmovin.player.core.cast.SourceItem
import com.bitmovin.player.core.exoplayer.SmoothingLivePlaybackSpeedControl
import com.bitmovin.player.core.playback.PlayerSource
import com.bitmovin.player.core.subtitle2.TtmlAwareSubtitleParserFactory
import com.bitmovin.player.core.offline.OffThreadDownloadHelper
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.text.SubtitleDecoderFactory
import androidx.media3.extractor.text.DefaultSubtitleParserFactory
import com.google.android.gms.cast.framework.media.MediaQueue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

class ComponentFactory {
    /**
     * Explicit intent that targets the given class in the caller's package context.
     */
    fun createIntent(packageContext: Context, clazz: Class<*>): Intent = Intent(packageContext, clazz)

    /**
     * Wraps the looper in a Handler, so coroutines run on that looper's thread; the optional name
     * labels the dispatcher.
     */
    fun createLooperDispatcher(
        looper: Looper,
        name: String?,
    ): MainCoroutineDispatcher {
        return Handler(looper).asCoroutineDispatcher(name)
    }

    /**
     * The thread comes back unstarted, and its looper only exists after start() is called.
     */
    fun createHandlerThread(name: String): HandlerThread {
        return HandlerThread(name)
    }

    /**
     * Same dispatcher as createLooperDispatcher, typed as a plain CoroutineDispatcher and with the
     * name optional.
     */
    fun createHandlerDispatcher(
        looper: Looper,
        name: String? = null,
    ): CoroutineDispatcher {
        return createLooperDispatcher(looper, name)
    }

    /**
     * Returns the process-wide CastContext from the Cast framework instead of building a new one.
     */
    fun createSharedInstance(context: Context): com.google.android.gms.cast.framework.CastContext = com.google.android.gms.cast.framework.CastContext.getSharedInstance(context)

    internal fun createOffThreadDownloadHelper(): OffThreadDownloadHelper {
        // The helper receives this factory, so anything it creates comes from the same source.
        return OffThreadDownloadHelper(this, SystemTimeSource())
    }

    /**
     * Pairs the context with the given renderers factory, for example the one from
     * createRendererFactory.
     */
    fun createExoPlayerBuilder(context: Context, renderersFactory: RenderersFactory): ExoPlayer.Builder {
        return ExoPlayer.Builder(context, renderersFactory)
    }

    fun createRendererFactory(
        context: Context,
        onMetadataDecodedListener: (androidx.media3.common.Metadata, Double, Int) -> Unit,
        onFrameRenderedBlock: () -> Unit,
        shouldApplyTtmlRegionWorkaround: () -> Boolean,
        devicesThatRequireSurfaceWorkaround: List<DeviceDescription>,
    ): DefaultRenderersFactory {
        // The library's own renderers factory (metadata, subtitle and frame callbacks) needs its
        // own ExoPlayer build; media3's default renderers factory stands in for it.
        return DefaultRenderersFactory(context)
    }

    /**
     * The workaround flag is passed as a function, not a Boolean, so it is not evaluated while the
     * factory is built.
     */
    fun createSubtitleDecoderFactory(shouldApplyTtmlRegionWorkaround: () -> Boolean): SubtitleDecoderFactory {
        val baseDecoderFactory = SubtitleDecoderFactory.DEFAULT
        val subtitleParserFactory = DefaultSubtitleParserFactory()
        val ttmlAwareSubtitleParserFactory = TtmlAwareSubtitleParserFactory(
            subtitleParserFactory,
            shouldApplyTtmlRegionWorkaround
        )
        // The router over both factories needs the library's own ExoPlayer build; the base factory
        // decodes meanwhile.
        return baseDecoderFactory
    }

    /**
     * Returns the Cast-backed controller typed as the PlaylistController interface.
     */
    fun createMediaQueueController(mediaQueue: MediaQueue, scopeProvider: ScopeProvider): PlaylistController {
        return MediaQueueController(mediaQueue, scopeProvider)
    }

    /**
     * The playlist receives this factory along with the sources and the remote control config.
     */
    internal fun createPlaylist(sources: List<PlayerSource>, remoteControlConfig: RemoteControlConfig): Playlist {
        return Playlist(sources, remoteControlConfig, this)
    }

    internal fun createSourceItem(sourceConfig: SourceConfig, remoteControlConfig: RemoteControlConfig): SourceItem {
        return SourceItem(sourceConfig, remoteControlConfig)
    }

    /**
     * A new speed control on each call, so every player gets its own state.
     */
    internal fun createLivePlaybackSpeedControl(): SmoothingLivePlaybackSpeedControl = SmoothingLivePlaybackSpeedControl()

    fun createLoadControl(): DefaultLoadControl {
        // Builds the load control from the default values.
        return DefaultLoadControl()
    }
}
