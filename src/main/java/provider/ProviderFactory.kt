/*
 * Builds a new manage-TV-provider screen on every call and gives it the activity from the
 * provider, into which the screen puts its provider page.
 */
package provider

import app.tvprovider.ManageTvProviderScreen
import com.brideria.nesnplayer.ui.main.account.tvprovider.ManageTVProviderActivity
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The manage-TV-provider screen's content: it puts the provider page into the activity.
 */
class ProviderFactory(
    private val activityProvider: Provider<ManageTVProviderActivity>,
    private val index: Int
) : Factory<ManageTvProviderScreen> {
    override fun get(): ManageTvProviderScreen {
        val screen = ManageTvProviderScreen()
        screen.activity = activityProvider.get()
        return screen
    }
}
