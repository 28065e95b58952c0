/*
 * Coordinates the authentication screen: when the view reports a login, the presenter writes the
 * launch, email and previous-login flags to preferences and asks the view for the location dialog.
 * The dialog's answer starts a location permission request, and its result sends the user to the
 * main page and then to favorites through the router. All collaborators arrive by field injection,
 * so every method assumes injection has already run. After onCleanUpRequested clears the
 * interactor, router and view, any method that uses the router with !! throws.
 */
package com.brideria.nesnplayer.ui.authentication.authentication

import android.Manifest

import com.brideria.nesnplayer.providers.PermissionsProvider
import com.brideria.nesnplayer.providers.SchedulerProvider
import com.brideria.nesnplayer.services.api.error.ErrorHandler
import com.brideria.nesnplayer.utilities.storage.PreferencesProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class AuthenticationPresenter
@Inject
constructor() : AuthenticationContract.Presenter {

    private val disposables = CompositeDisposable()

    @JvmField
    @Inject
    var permissionsProvider: PermissionsProvider? = null

    @JvmField
    @Inject
    var preferencesProvider: PreferencesProvider? = null

    @JvmField
    @Inject
    var schedulerProvider: SchedulerProvider? = null

    @JvmField
    @Inject
    var errorHandler: ErrorHandler? = null

    @JvmField
    @Inject
    var interactor: AuthenticationContract.Interactor? = null

    @JvmField
    @Inject
    var router: AuthenticationContract.Router? = null

    @JvmField
    @Inject
    var view: AuthenticationContract.View? = null

    override fun onInitializeRequested() {

    }

    // Interactor and router cleanUp run before their fields are nulled. The !! on both means this
    // must run once, after injection.
    override fun onCleanUpRequested() {
        errorHandler = null
        disposables.clear()
        interactor!!.cleanUp()
        router!!.cleanUp()
        interactor = null
        view = null
        router = null
    }

    override fun loginRequested(email: String?, isPreviousLogin: Boolean) {
        preferencesProvider?.setAppLaunched()
        preferencesProvider?.setLoggedInEmail(email)
        preferencesProvider?.setPreviousLogin(isPreviousLogin)

        view?.showLocationDialog()
    }

    // The granted argument is not read. The permission request runs on the io scheduler and its
    // result arrives on the ui scheduler. Navigation runs on each emitted result, and holding the
    // subscription in disposables lets cleanup cancel a pending request.
    override fun locationPermissionRequested(granted: Boolean) {
        // Continues to the main page and favorites whatever the permission result is
        disposables.add(permissionsProvider?.requestObservablePermission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)!!
                .subscribeOn(schedulerProvider?.io()!!)
                .observeOn(schedulerProvider?.ui()!!)
                .subscribe({
                    // goMainPage finishes the authentication activity, but the router keeps its
                    // reference, so goToFavorites still starts its screen from that activity.
                    router!!.goMainPage()
                    router!!.goToFavorites()
                }))
    }

    override fun onWebUrlClicked(title: String, url: String) {
        url?.let { router!!.goToWebPage(title, it) }
    }

    override fun onFavoritesSelected() {
        router!!.goMainPage()
    }


}
