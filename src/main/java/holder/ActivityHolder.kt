/*
 * A bottom-navigation listener that maps each menu item id to a request on the main activity's
 * presenter. Taps on the bar and direct callers both go through onItemSelected, so selecting by id
 * behaves the same as a tap. For a known id it first records the id on the activity, then notifies
 * the presenter. An unknown id returns false before either step happens.
 */
package holder

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.MainActivity

/**
 * Opens the page of the bottom navigation item the user selects, and remembers the item so that
 * back can return to the tab before it. Items with no page are not selected.
 */
class ActivityHolder(private val activity: MainActivity) : NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean = onItemSelected(item.itemId)

    /**
     * Opens the page of an item by its id; a link opens the teams page this way, as the menu has
     * no teams item.
     */
    fun onItemSelected(itemId: Int): Boolean {
        // The presenter is read once and used for both the page request and the selection notice.
        val presenter = activity.presenter
        when (itemId) {
            R.id.action_schedule -> presenter.onHomePageRequested(0)
            R.id.action_watch -> presenter.onWatchPageRequested(0)
            R.id.action_score -> presenter.onScoresPageRequested()
            R.id.action_news -> presenter.onNewsPagerequested()
            R.id.action_bets -> presenter.onBetsPagerequested()
            R.id.action_teams -> {
                presenter.onTeamsPageRequested()
                // Only the teams item also switches the activity's view type.
                activity.applyViewType(MainActivity.ViewType.TEAMS)
            }
            else -> return false
        }
        // This point is reached only for the six known ids. Returning true tells the navigation
        // bar to show the item as selected.
        activity.selectedNavigationId = itemId
        presenter.onNavigationSelected(itemId)
        return true
    }
}
