package com.brideria.nesnplayer.ui.main.watch

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import com.brideria.nesnplayer.ui.common.viewholders.show.adapter.CardWatchAdapter
import com.brideria.nesnplayer.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

    @Test
    fun cardOfLiveItemWithSavedPositionButNoDurationIsShown() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val live = BrightcoveVideoInfo(defaultName = "Red Sox live").apply { position = 30_000 }
        val adapter = CardWatchAdapter(listOf(live), null, object : CardWatchAdapter.OnClickListener {
            override fun onVideoClicked(videoInfo: BrightcoveVideoInfo) {}
            override fun onOptionsClicked(videoInfo: BrightcoveVideoInfo, experienceId: String?) {}
            override fun findBelongingTags(tags: Set<String>, callback: (String?, String?) -> Unit) {}
        })
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals("Red Sox live", holder.itemView.findViewById<TextView>(R.id.video_desc).text.toString())
    }

    @Test
    fun moreActionsSheetIsShownAgainAfterTheScreenIsRecreated() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        WatchBottomSheet(WatchBottomSheet.LayoutIdMap.VOD_MORE_ACTIONS).apply {
            arguments = Bundle().apply { putParcelable("vodNext", BrightcoveVideoInfo(defaultName = "Red Sox live")) }
        }.show(host.get().supportFragmentManager, WatchBottomSheet.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        // a rotation: the fragment manager makes the sheet again by itself
        host.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = host.get().supportFragmentManager.findFragmentByTag(WatchBottomSheet.TAG)!!
        assertNotNull(sheet.requireView().findViewById<View>(R.id.watch_list_edition))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
