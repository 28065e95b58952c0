package ui.main.routing

import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.MainPageView
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The main screen as its pages' title and tab view (MainPageView over the MainActivity).
 */
class ActivityDependencyFactory(
    private val activityProvider: Provider<MainActivity>,
    private val index: Int
) : Factory<MainPageView> {
    override fun get(): MainPageView = MainPageView(activityProvider.get())
}
