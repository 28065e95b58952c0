/*
 * Builds, on each get, either a ManageAccountRouter wired to the activity or a MainPageView over
 * it, chosen by the index fixed at construction.
 */
package ui.main.routing

import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.MainPageView
import com.brideria.nesnplayer.ui.main.account.signout.ManageAccountActivity
import com.brideria.nesnplayer.ui.main.account.signout.ManageAccountRouter
import dagger.internal.Factory
import javax.inject.Provider

/**
 * What an activity's graph builds over the activity itself: kind 0, the main screen as its pages'
 * title and tab view (MainPageView over the MainActivity); kind 1, the manage-account screen's
 * router.
 */
class ActivityDependencyFactory(
    private val activityProvider: Provider<*>,
    private val index: Int
) : Factory<Any> {
    /**
     * Index 1 picks the router; 0 and every other value fall through to MainPageView. Either cast
     * throws ClassCastException if the activity is of another type.
     */
    override fun get(): Any = when (index) {
        1 -> ManageAccountRouter().apply { manageAccountActivity = activityProvider.get() as ManageAccountActivity }
        else -> MainPageView(activityProvider.get() as MainActivity)
    }
}
