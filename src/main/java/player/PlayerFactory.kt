package player

import app.auth.SplashNavigatorImpl
import com.brideria.nesnplayer.ui.splash.SplashActivity
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The splash screen's navigator (SplashNavigatorImpl) on its SplashActivity: it leaves the splash
 * for the first-run screens once the splash is done.
 */
class PlayerFactory(
    private val activityProvider: Provider<SplashActivity>,
    private val index: Int
) : Factory<SplashNavigatorImpl> {
    override fun get(): SplashNavigatorImpl {
        val navigator = SplashNavigatorImpl()
        navigator.activity = activityProvider.get()
        return navigator
    }
}
