package com.brideria.nesnplayer.ui.main.watch

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brideria.nesnplayer.ui.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import start.StartApp
import java.time.Duration

/** The watch tab, which the main screen opens on: live channels and on-demand shelves from the back end. */
@RunWith(RobolectricTestRunner::class)
class WatchJobTest {

    @Test
    fun watchTabShowsLiveChannelsAndOnDemandShelves() {
        BackendServer.start()
        val app = RuntimeEnvironment.getApplication()
        StartApp.installProviders(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        // the full game lasts two hours: its card shows H:MM:SS
        val wanted = listOf("NESN", "NESN+", "Popular", "Full Games", "Hawks at Kings: full game", "2:00:00")
        repeat(100) {
            if (!texts(main.window.decorView).containsAll(wanted)) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)).also { Thread.sleep(20) }
        }
        assertTrue(texts(main.window.decorView).toString(), texts(main.window.decorView).containsAll(wanted))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
