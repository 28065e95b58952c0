/*
 * Creates a navigator for the TV-provider picker and points it at the activity from the provider,
 * so every navigation runs against that activity.
 */
package mvpdpicker

import app.zenralix.picker.MvpdListNavigatorImpl
import com.brideria.nesnplayer.auth.ui.MvpdPickerActivity
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The TV-provider picker's navigator on its activity.
 */
class MvpdPickerRouterFactory(
    private val activityProvider: Provider<MvpdPickerActivity>
) : Factory<MvpdListNavigatorImpl> {
    override fun get(): MvpdListNavigatorImpl {
        val navigator = MvpdListNavigatorImpl()
        navigator.activity = activityProvider.get()
        return navigator
    }
}
