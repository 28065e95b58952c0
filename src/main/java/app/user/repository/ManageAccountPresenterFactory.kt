/*
 * Creates a fresh presenter on each get and fills its router and main view from two untyped
 * providers; each value is cast, so a provider of the wrong type throws ClassCastException here.
 */
package app.user.repository

import com.brideria.nesnplayer.ui.main.account.signout.ManageAccountContract
import com.brideria.nesnplayer.ui.main.account.signout.ManageAccountPresenter
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The manage-account screen's presenter, joined to its router and to the screen as its main view.
 */
class ManageAccountPresenterFactory(
    private val routerProvider: Provider<*>,
    private val mainViewProvider: Provider<*>
) : Factory<ManageAccountPresenter> {
    override fun get(): ManageAccountPresenter = ManageAccountPresenter().apply {
        router = routerProvider.get() as ManageAccountContract.Router
        mainView = mainViewProvider.get() as ManageAccountContract.MainView
    }
}
