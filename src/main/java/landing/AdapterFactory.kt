/*
 * A Dagger factory that builds a new router on each get and fills its two properties from the
 * providers.
 */
package landing

import android.app.Activity
import app.search.ActivityRouter
import app.settings.AppPreferences
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The search screen's router (app.search.ActivityRouter) over the hosting activity and the
 * preferences that count the DTC failure pop-ups.
 */
class AdapterFactory(
    private val activityProvider: Provider<*>,
    private val preferencesProvider: Provider<*>,
    private val index: Int
) : Factory<ActivityRouter> {
    override fun get(): ActivityRouter {
        val router = ActivityRouter()
        // The properties are set after construction and before get returns. Each cast throws
        // ClassCastException if its provider yields another type.
        router.activity = activityProvider.get() as Activity
        router.preferencesProvider = preferencesProvider.get() as AppPreferences
        return router
    }
}
