/*
 * Creates a player with isAdPlayer set and sets its VR stereo flag to the same value twice. Only
 * one VrStereoChanged event must result, with no error events. No licensing server is started
 * here, and the empty error list confirms that no licence error is reported.
 */
package com.bitmovin.player.core.player

import android.app.Application
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.event.PlayerEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The player an ad break plays in, as the main player creates it: built by the ad player's own
 * graph, with no licence check of its own, and its VR api reporting a stereo change once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdPlayerTest {
    @Test
    fun adPlayerStartsWithoutLicenceCheckAndReportsStereoChangesOnce() {
        val player = createPlayer(RuntimeEnvironment.getApplication(), PlayerConfig(), isAdPlayer = true)
        val errors = mutableListOf<PlayerEvent.Error>()
        val stereo = mutableListOf<Boolean>()
        player.on(PlayerEvent.Error::class) { errors.add(it) }
        player.on(PlayerEvent.VrStereoChanged::class) { stereo.add(it.isStereo) }

        // The second assignment repeats true, so it raises no further event.
        player.vr.isStereo = true
        player.vr.isStereo = true

        assertEquals(listOf(true), stereo)
        assertEquals(emptyList<PlayerEvent.Error>(), errors)
        player.destroy()
    }
}
