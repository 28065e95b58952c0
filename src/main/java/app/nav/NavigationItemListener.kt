/*
 * Routes bottom-navigation taps to the main screen: a tap on a new tab selects it in the
 * presenter, clears any shown fragment, logs an analytics event and shows the matching section
 * with its view type. The navigation view and its select listener are cast to concrete types, so
 * they must have those types when used. A true result means the tap was consumed.
 */
package app.nav

import android.util.Log
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.MainActivity
import holders.ActivityHolder

class NavigationItemListener(view: BottomNavigationView) :
    MenuBuilder.Callback {

    /**
     * The constructor parameter is typed as BottomNavigationView, so this assignment casts it
     * to ObservableBottomNavigationView.
     */
    val navigationView: ObservableBottomNavigationView = view as ObservableBottomNavigationView

    /**
     * A tap on the already selected item, while a reselect listener is set, is consumed with only
     * a log line. Otherwise, with a select listener present, the tab is switched. With neither
     * listener set, nothing runs and false is returned.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        navigationView.run {
            if (reselectListener != null && item.itemId == selectedItemId) {
                Log.d("MainActivity", "loadNavigationView: re-tap ${item.title}")
                return true
            } else if (selectListener != null) {

                // Handle navigation selection for id
                val handled = ((selectListener as ActivityHolder).activity as MainActivity).run {
                    // Tab selection and clearing the current fragment happen before the id is
                    // matched, so they also run for ids outside the six tabs.
                    presenter.selectTab(item.itemId)
                    showFragment(null)
                    // Example: tapping Schedule logs "schedule_tab", shows the schedule with the
                    // current back-stack flag and applies ViewType.SCHEDULE; matched is true, so
                    // the method ends by returning false.
                    val matched = when (item.itemId) {
                        R.id.action_watch -> {
                            analyticsProvider.trackEvent("watch_tab")
                            presenter.showWatch(backStackPopping)
                            applyViewType(MainActivity.ViewType.WATCH)
                            true
                        }
                        R.id.action_news -> {
                            analyticsProvider.trackEvent("news_tab")
                            presenter.showNews(backStackPopping)
                            applyViewType(MainActivity.ViewType.NEWS)
                            true
                        }
                        R.id.action_schedule -> {
                            analyticsProvider.trackEvent("schedule_tab")
                            presenter.showSchedule(backStackPopping)
                            applyViewType(MainActivity.ViewType.SCHEDULE)
                            true
                        }
                        R.id.action_bets -> {
                            analyticsProvider.trackEvent("bets_tab")
                            presenter.showBets(backStackPopping)
                            applyViewType(MainActivity.ViewType.BETS)
                            true
                        }
                        R.id.action_teams -> {
                            analyticsProvider.trackEvent("teams_tab")
                            presenter.showTeams(backStackPopping)
                            applyViewType(MainActivity.ViewType.TEAMS)
                            true
                        }
                        R.id.action_score -> {
                            analyticsProvider.trackEvent("scores_tab")
                            presenter.showScore(backStackPopping)
                            applyViewType(MainActivity.ViewType.SCORE)
                            true
                        }
                        else -> false
                    }
                    // The back-stack flag is cleared after every selection, matched or not, so a
                    // pop-driven selection affects only this one tab change.
                    backStackPopping = false
                    matched
                }
                // Unhandled items report true, handled ones fall through to false
                if (!handled) {
                    return true
                }
            }
        }
        return false
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
    }
}
