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
import com.bitmovin.player.core.playback.PlayerSource
import com.bitmovin.player.core.render.CustomRenderersFactory
import com.bitmovin.player.core.subtitle2.SubtitleDecoderFactoryRouter
import com.bitmovin.player.core.subtitle2.TtmlAwareSubtitleParserFactory
import com.bitmovin.player.core.time.PlaybackClock

/**
 * Central place for creating platform and player objects, so these can be swapped out in tests.
 */
class ComponentFactory {
    fun createIntent(packageContext: Context, clazz: Class<*>): Intent = Intent(packageContext, clazz)

    fun createLooperDispatcher(
        looper: Looper,
        name: String?,
    ): xt.p1_2 {
        // The boolean argument is passed as false for every dispatcher this factory creates.
        return yt.f_2(Handler(looper), name, false)
    }

    fun createHandlerThread(name: String): HandlerThread {
        return HandlerThread(name)
    }

    /**
     * Same as createLooperDispatcher, with the name optional and the result typed more widely.
     */
    fun createHandlerDispatcher(
        looper: Looper,
        name: String? = null,
    ): xt.w_2 {
        return createLooperDispatcher(looper, name)
    }

    fun createSharedInstance(context: Context): com.google.android.gms.cast.framework.CastContext = com.google.android.gms.cast.framework.CastContext.getSharedInstance(context)

    fun createPlaybackClock(): PlaybackClock {
        // The clock receives this factory, so anything it creates comes from the same source.
        return PlaybackClock(this, SystemTimeSource())
    }

    fun createExoPlayerBuilder(context: Context, renderersFactory: e2.g2_2): e2.l_2.b_2 {
        return e2.l_2.b_2(context, renderersFactory)
    }

    fun createRendererFactory(
        context: Context,
        onMetadataDecodedListener: (androidx.media3.common.Metadata, Double, Int) -> Unit,
        onFrameRenderedBlock: () -> Unit,
        shouldApplyTtmlRegionWorkaround: () -> Boolean,
        devicesThatRequireSurfaceWorkaround: List<DeviceDescription>,
    ): CustomRenderersFactory {
        // The subtitle decoder factory is built here so the TTML region workaround check reaches
        // the renderers.
        return CustomRenderersFactory(
            context,
            subtitleDecoderFactory = createSubtitleDecoderFactory(shouldApplyTtmlRegionWorkaround),
            onMetadataDecodedBlock = onMetadataDecodedListener,
            onFrameRenderedBlock = onFrameRenderedBlock,
            devicesThatRequireSurfaceWorkaround = devicesThatRequireSurfaceWorkaround
        )
    }

    fun createSubtitleDecoderFactory(shouldApplyTtmlRegionWorkaround: () -> Boolean): SubtitleDecoderFactoryRouter {
        val baseDecoderFactory = x2.e_2.c
        val subtitleParserFactory = z3.e_2()
        // Wraps the base parser factory; the lambda is queried at parse time, not once at
        // construction.
        val ttmlAwareSubtitleParserFactory = TtmlAwareSubtitleParserFactory(
            subtitleParserFactory,
            shouldApplyTtmlRegionWorkaround
        )
        return SubtitleDecoderFactoryRouter(baseDecoderFactory, ttmlAwareSubtitleParserFactory)
    }

    fun createMediaQueueController(mediaQueue: ld.d_2, scopeProvider: ScopeProvider): PlaylistController {
        return MediaQueueController(mediaQueue, scopeProvider)
    }

    fun createPlaylist(sources: List<PlayerSource>, remoteControlConfig: RemoteControlConfig): Playlist {
        // The playlist gets this factory so its items are created the same way.
        return Playlist(sources, remoteControlConfig, this)
    }

    fun createSourceItem(sourceConfig: SourceConfig, remoteControlConfig: RemoteControlConfig): SourceItem {
        return SourceItem(sourceConfig, remoteControlConfig)
    }

    fun createLoadControl(): e2.h_2 {
        // Builds the load control from the builder's default values without calling its build
        // method.
        val builder = e2.h_2.a_2()
        return e2.h_2(builder.a, builder.b, builder.c)
    }
}
