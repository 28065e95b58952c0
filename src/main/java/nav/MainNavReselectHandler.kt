/*
 * Handles reselection of the current bottom-navigation tab with an empty body, so nothing reloads
 * or resets the page.
 */
package nav

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView

/**
 * Selecting the tab that is already on screen keeps its page as it is: the page is not opened
 * again.
 */
class MainNavReselectHandler : NavigationBarView.OnItemReselectedListener {

    override fun onNavigationItemReselected(item: MenuItem) {
    }
}
