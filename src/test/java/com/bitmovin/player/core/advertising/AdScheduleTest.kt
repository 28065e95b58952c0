/*
 * Checks the ad schedule: AdItem.resolvePosition on its position strings, LoadPriorityComparator's
 * ordering of ScheduledAdItem by resolved time, and status listeners with terminal states. It also
 * runs a full AdLoader pass that turns a VAST tag from a local AdServer into a BitmovinAdBreak.
 * That loader test waits by polling the status while idling the main looper, since the event
 * emitter posts to a Handler on that looper. contentOf supplies the content duration that
 * percentage and post-roll positions resolve against.
 */
package com.bitmovin.player.core.advertising

import adserver.AdServer
import android.app.Application
import android.os.Handler
import android.os.Looper
import com.bitmovin.player.api.live.TargetSynchronizationConfig
import com.bitmovin.player.base.scope.DefaultScopeProvider
import com.bitmovin.player.core.ads.TrackedAd
import com.bitmovin.player.core.advertising2.AdClickListener
import com.bitmovin.player.core.advertising2.AdLoader
import com.bitmovin.player.core.advertising2.AdLoaderSupport
import com.bitmovin.player.core.advertising2.BitmovinAdBreak
import com.bitmovin.player.core.advertising2.VastMacroConfig
import com.bitmovin.player.core.advertising2.VastResponseMapper
import com.bitmovin.player.core.di2.VastAdFactory
import com.bitmovin.player.core.events.DefaultPlayerEventEmitter
import com.bitmovin.player.core.macro.VastMacroResolver
import com.bitmovin.player.core.playback.PlaybackService
import com.bitmovin.player.core.time.LiveTimeSource
import org.robolectric.Shadows.shadowOf
import java.io.File
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Where scheduled ads fall on the content's timeline, the order in which they are loaded and how
 * their load state is reported.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdScheduleTest {
    /**
     * A fixed progressive source shared by the items whose loading is never run.
     */
    private val source = AdSource(com.bitmovin.player.api.advertising.AdSourceType.Progressive, "https://ads.test/ad.mp4")

    /**
     * Wraps an AdItem at the given position in a ScheduledAdItem typed as progressive.
     */
    private fun scheduled(position: String) = ScheduledAdItem(AdItem(position, source), AdSourceType.Progressive)

    @Test
    fun positionsResolveAgainstTheContentDuration() {
        assertEquals(0.0, AdItem("pre", source).resolvePosition(null)!!, 0.0)
        // 25% of 200 is 50.
        assertEquals(50.0, AdItem("25%", source).resolvePosition(200.0)!!, 0.0)
        // Hours, minutes and seconds with a fraction: 3 600 + 120 + 3.5 = 3 723.5.
        assertEquals(3723.5, AdItem("1:02:03.5", source).resolvePosition(null)!!, 0.0)
        // post resolves to the full duration it is given.
        assertEquals(200.0, AdItem("post", source).resolvePosition(200.0)!!, 0.0)
        // Positions that need the duration stay open until it is known; invalid ones never resolve.
        assertNull(AdItem("post", source).resolvePosition(null))
        assertNull(AdItem("25%", source).resolvePosition(null))
        assertNull(AdItem("halftime", source).resolvePosition(200.0))
    }

    @Test
    fun scheduledItemsAreLoadedInTheOrderOfTheirTimes() {
        val pre = scheduled("pre")
        val mid = scheduled("00:01:30")
        val quarter = scheduled("25%")
        val post = scheduled("post")

        // Against a 200 s duration the times are pre 0, 25% 50, 00:01:30 90 and post 200, whatever
        // the input order.
        val order = listOf(post, mid, pre, quarter).sortedWith(LoadPriorityComparator(200.0))

        assertEquals(listOf(pre, quarter, mid, post), order)
        assertEquals(90.0, mid.resolveDuration(200.0), 0.0)
        // A post-roll's time follows a duration that becomes known later.
        assertEquals(300.0, post.resolveDuration(300.0), 0.0)
    }

    @Test
    fun loadStateChangesAreReportedOnceAndEndWithErrorOrDestroyed() {
        val item = scheduled("pre")
        val seen = mutableListOf<AdItemState>()
        item.addStatusListener { _, state -> seen.add(state) }

        item.status = AdItemState.LOADING
        // Setting the same state again notifies no listener.
        item.status = AdItemState.LOADING
        item.status = AdItemState.ERROR

        assertEquals(listOf(AdItemState.LOADING, AdItemState.ERROR), seen)
        // ERROR and DESTROYED are terminal; LOADED is not.
        assertTrue(item.status.isTerminal())
        assertFalse(AdItemState.LOADED.isTerminal())
        assertTrue(AdItemState.DESTROYED.isTerminal())
    }

    @Test
    fun aVastTagFromTheAdServerBecomesTheScheduledBreak() {
        val server = AdServer.start(File("stubs/adserver/data"))
        // The finally block stops the server even when an assertion fails.
        try {
            val loader = AdLoader(
                VastAdFactory.createVastAdProvider(VastMacroResolver(VastMacroConfig(null))),
                VastResponseMapper(object : AdClickListener {
                    override fun onAdClicked(ad: TrackedAd) = Unit
                }),
                DefaultScopeProvider(),
                contentOf(200.0),
                DefaultPlayerEventEmitter(Handler(Looper.getMainLooper())),
                AdLoaderSupport(),
            )
            val tag = AdSource(com.bitmovin.player.api.advertising.AdSourceType.Bitmovin, "${server.url()}/vast/inline.xml")
            val item = ScheduledAdItem(AdItem("25%", tag), AdSourceType.Bitmovin)

            loader.load(item)
            // Polls for up to 15 s, idling the main looper so the loader's posted work and events
            // run.
            val until = System.currentTimeMillis() + 15_000
            while (item.status != AdItemState.LOADED && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }

            assertEquals(AdItemState.LOADED, item.status)
            val adBreak = item.adBreak as BitmovinAdBreak
            // The 25% position over contentOf(200.0) gives a schedule time of 50 s.
            assertEquals(50.0, adBreak.scheduleTime, 0.0)
            val ad = adBreak.ads.single()
            // Duration and skip offset come from the VAST linear creative: 15 s long, skippable
            // after 5 s.
            assertEquals(15.0, ad.duration, 0.0)
            assertEquals(5.0, ad.skippableAfter!!, 0.0)
            // The streamed rendition is preferred over the progressive one.
            assertEquals("${server.url()}/media/spot.m3u8", ad.mediaFileUrl)
            loader.release()
        } finally {
            server.stop()
        }
    }

    private fun contentOf(seconds: Double) = object : LiveTimeSource {
        // Only duration carries a value; the other numbers are zero and the configs are null.
        override val latency = 0.0
        override val duration = seconds
        override val castOffset = 0.0
        override val maxTimeShift = 0.0
        override val timeShift = 0.0
        // Any read of playbackService throws, so a loader that reads it fails the test.
        override var playbackService: PlaybackService
            get() = throw UnsupportedOperationException()
            set(value) = Unit
        override var catchupConfig: TargetSynchronizationConfig? = null
        override var targetLatency: Double? = null
        override var fallbackConfig: TargetSynchronizationConfig? = null
        override fun dispose() = Unit
    }
}
