/*
 * Robolectric tests of the shelf helpers on a plain Application: which shelves
 * Shelf.buildVisibleShelves keeps, how a card adapter rebinds a name and what playlist a tap
 * reports. Taps is the listener and records only the reported playlist. shelf builds a ShelfModel
 * from a name, items and the expanded flag. tapSecondCard binds position 1 of a
 * LandingShelfAdapter, clicks its title and returns the played names.
 */
package ui.landing.shelf

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.landing.CategoryItem
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.services.api.landing.model.CardType
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The landing and search shelves: which shelves are listed, and the playlist a tap on a video card
 * starts (from the tapped card to the end of an expanded shelf, the card alone otherwise).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LandingShelfTest {

    /**
     * Every callback except the playlist one does nothing, and isLocked answers false.
     */
    private class Taps : Shelf.ShelfListener {
        var played: List<BrightcoveVideoInfo>? = null
        override fun onTeamClick(team: CategoryItem) {}
        override fun onTeamFavoriteToggle(team: CategoryItem) {}
        override fun onVideoPlaylistSelected(videoInfo: BrightcoveVideoInfo, playlist: List<BrightcoveVideoInfo>) {
            played = playlist
        }
        override fun onItemSelected(viewHolder: Int, position: Int) {}
        override fun onVideoPlay(viewHolder: BrightcoveVideoInfo, content: String) {}
        override fun isLocked() = false
    }

    /**
     * Three items, each with a 60000 ms duration; the tests only use their names.
     */
    private val videos = listOf("First", "Second", "Third").map { BrightcoveVideoInfo(defaultName = it, defaultDuration = 60000L) }

    private fun shelf(name: String, items: List<BrightcoveVideoInfo>, expanded: Boolean = false) =
        Shelf.ShelfModel(name, CardType.Default, "video_shelf", expanded, null, items)

    @Test
    fun sportsAndEmptyShelvesAreNotListed() {
        // Of Sports, an empty Latest and Highlights, only Highlights may be listed: Sports is
        // dropped by its name, and Latest because it has no items.
        val listed = Shelf.buildVisibleShelves(listOf(shelf("Sports", videos), shelf("Latest", emptyList()), shelf("Highlights", videos)))

        assertEquals(listOf("Highlights"), listed.map { (it as Shelf.ShelfModel).name })
    }

    @Test
    fun tappingAVideoCardPlaysToTheEndOfAnExpandedShelfOnly() {
        // Tapping index 1 of three: expanded, it plays Second and Third to the end of the shelf;
        // collapsed, Second alone.
        assertEquals(listOf("Second", "Third"), tapSecondCard(expanded = true))
        assertEquals(listOf("Second"), tapSecondCard(expanded = false))
    }

    @Test
    fun aCardReboundFromAnUnnamedItemShowsTheName() {
        val context = RuntimeEnvironment.getApplication()
        val items = listOf(BrightcoveVideoInfo(defaultName = ""), BrightcoveVideoInfo(defaultName = "Hawks"))
        val row = object : Shelf.ShelfOwner(View(context)) {
            override fun bindShelf(shelf: Shelf.ShelfItem) {}
        }
        val adapter = CardShelfAdapter(shelf("Categories", items), row, Taps())
        val holder = adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        // One holder is bound first to an item with an empty name and then to a named one. The
        // checks below therefore catch a name view that the earlier binding left hidden.
        adapter.onBindViewHolder(holder, 1)

        val name = holder.itemView.findViewById<TextView>(R.id.category_name)
        assertEquals(View.VISIBLE, name.visibility)
        assertEquals("Hawks", name.text.toString())
    }

    private fun tapSecondCard(expanded: Boolean): List<String>? {
        val context = RuntimeEnvironment.getApplication()
        // Gives the plain Application an AppCompat theme before the card layout is inflated.
        context.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val parent = FrameLayout(context)
        val taps = Taps()
        val row = object : Shelf.ShelfOwner(View(context)) {
            override fun bindShelf(shelf: Shelf.ShelfItem) {}
        }
        val adapter = LandingShelfAdapter(shelf("Highlights", videos, expanded), row, taps)
        // The holder is created for the view type of position 1, the card that is tapped.
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1))
        adapter.onBindViewHolder(holder, 1)

        val title = holder.itemView.findViewById<TextView>(R.id.video_desc)
        assertEquals("Second", title.text.toString())
        title.performClick()
        // Null when the adapter reported no playlist; otherwise the names in the order they play.
        return taps.played?.map { it.name }
    }
}
