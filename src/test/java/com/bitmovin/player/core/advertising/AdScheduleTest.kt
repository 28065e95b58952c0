package com.bitmovin.player.core.advertising

import android.app.Application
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
    private val source = AdSource(com.bitmovin.player.api.advertising.AdSourceType.Progressive, "https://ads.test/ad.mp4")

    private fun scheduled(position: String) = ScheduledAdItem(AdItem(position, source), AdSourceType.Progressive)

    @Test
    fun positionsResolveAgainstTheContentDuration() {
        assertEquals(0.0, AdItem("pre", source).resolvePosition(null)!!, 0.0)
        assertEquals(50.0, AdItem("25%", source).resolvePosition(200.0)!!, 0.0)
        assertEquals(3723.5, AdItem("1:02:03.5", source).resolvePosition(null)!!, 0.0)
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
        item.status = AdItemState.LOADING
        item.status = AdItemState.ERROR

        assertEquals(listOf(AdItemState.LOADING, AdItemState.ERROR), seen)
        assertTrue(item.status.isTerminal())
        assertFalse(AdItemState.LOADED.isTerminal())
        assertTrue(AdItemState.DESTROYED.isTerminal())
    }
}
