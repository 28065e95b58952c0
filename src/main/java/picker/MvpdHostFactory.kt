/*
 * Builds a new MvpdPickerNavigator on every call and binds it to the picker activity from the
 * provider, so the provider page navigates inside that activity.
 */
package picker

import auth.picker.MvpdPickerNavigator
import com.brideria.nesnplayer.auth.ui.MvpdPickerActivity
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The non-premium provider page's navigator on the picker activity that hosts it.
 */
class MvpdHostFactory(
    private val activityProvider: Provider<MvpdPickerActivity>,
    private val index: Int
) : Factory<MvpdPickerNavigator> {
    override fun get(): MvpdPickerNavigator {
        val navigator = MvpdPickerNavigator()
        navigator.activity = activityProvider.get()
        return navigator
    }
}
