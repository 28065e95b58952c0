/*
 * Drives the splash screen: it fetches the remote configuration on the IO scheduler, reports the
 * outcome to the View on the UI scheduler, and picks the next screen from the stored first-launch
 * and login state. Its collaborators arrive by field injection into nullable fields.
 * onCleanUpRequested disposes every pending subscription and then nulls these fields, so the
 * navigation methods, which use !!, must not run after it.
 */
package com.brideria.nesnplayer.ui.splash.splash

import android.util.Log
import com.brideria.nesnplayer.common.Constants
import com.brideria.nesnplayer.injection.scopes.FragmentScope
import com.brideria.nesnplayer.providers.PermissionsProvider
import com.brideria.nesnplayer.providers.SchedulerProvider
import com.brideria.nesnplayer.services.api.error.ErrorHandler
import com.brideria.nesnplayer.services.api.remote.model.RemoteAPI
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig
import com.brideria.nesnplayer.utilities.resource.StringProvider
import com.brideria.nesnplayer.utilities.storage.PreferencesProvider
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 *  Presenter for Splash Screen
 */
@FragmentScope
class SplashPresenter @Inject constructor() : SplashContract.Presenter {

    @JvmField
    @field:Inject
    var view: SplashContract.View? = null
    @JvmField
    @field:Inject
    var router: SplashContract.Router? = null
    @JvmField
    @field:Inject
    var interactor: SplashContract.Interactor? = null
    @JvmField
    @field:Inject
    var schedulerProvider: SchedulerProvider? = null
    @JvmField
    @field:Inject
    var permissionsProvider: PermissionsProvider? = null
    @JvmField
    @field:Inject
    var preferencesProvider: PreferencesProvider? = null
    @JvmField
    @field:Inject
    var stringProvider: StringProvider? = null
    @JvmField
    @field:Inject
    var errorHandler: ErrorHandler? = null

    /**
     * Holds every subscription so cleanup can cancel them together; once disposed, any disposable
     * added later is disposed at once.
     */
    private val disposables = CompositeDisposable()

    override fun onInitializeRequested() {
    }

    override fun syncRemoteApi() {

        // The safe calls let a missing interactor give a null disposable, which shows the failure
        // message below instead of throwing.
        val disposable = interactor?.getRemoteAPI()
            ?.subscribeOn(schedulerProvider?.io())
            ?.observeOn(schedulerProvider?.ui())
            ?.subscribe(this::handleRemoteApiResponse, this::onError)

        if (disposable != null) {
            disposables.add(disposable)
        } else {
            view?.showRemoteApiFailError()
        }
    }

    /**
     * Navigation logic
     */
    override fun nextScreenRequested() {

        // On first launch onboarding opens; otherwise, when NEW_LOGIN_FLAG is set, the view makes
        // the login decision through checkLogin.
        if (preferencesProvider!!.isAppFirstLaunch()) {
            router!!.goToOnBoardingPage()
        } else if (Constants.NEW_LOGIN_FLAG) {
            view?.checkLogin()
        }
        /*
        *  Condition check to navigate to Authentication screen , if user not logged in
        */
        if (!Constants.NEW_LOGIN_FLAG) {

            // A missing or empty stored email sends the user to authentication; any other email
            // goes to the main page.
            val email = preferencesProvider?.getLoggedInEmail()
            if (email.isNullOrEmpty()) {
                router!!.gotoAuthenticationPage()
            } else {
                router!!.goMainPage()
            }
        }
    }

    /**
     * Registers the device and then logs in as guest. concatArray starts the second call only
     * after the first completes. A later launch skips both and opens the main page.
     */
    private fun checkPermission() {
        val preferencesProvider = this.preferencesProvider
        if (preferencesProvider!!.isAppFirstLaunch()) {
            disposables.add(
                Completable.concatArray(interactor!!.registerDevice(),
                    interactor!!.loginAsGuest())
                    .observeOn(schedulerProvider!!.ui())
                    .subscribeOn(schedulerProvider!!.io())
                    .subscribe(
                        {
                            // The launch is marked only on success, so a failed registration or
                            // login leaves the first-launch state in place for the next start.
                            this@SplashPresenter.preferencesProvider!!.setAppLaunched()
                        },
                        { throwable -> view!!.showError(errorHandler!!.handleException(throwable)) })
            )
        } else {
            router!!.goMainPage()
        }
    }

    override fun onCleanUpRequested() {
        // Disposing first keeps in-flight results from calling back into the view after it is
        // nulled.
        disposables.dispose()
        interactor!!.cleanUp()
        router!!.cleanUp()
        view = null
        interactor = null
        router = null
        schedulerProvider = null
        preferencesProvider = null
        stringProvider = null
    }

    /**
     * Publishes the data to the shared RemoteConfig before notifying the view, so the new value is
     * in place when onRemoteApiUpdated runs.
     */
    private fun handleRemoteApiResponse(data: RemoteAPI?) {
        if (data != null) {
            RemoteConfig.remoteConfig = data
            view?.onRemoteApiUpdated()
        } else {
            view?.showRemoteApiFailError()
        }
    }

    private fun onError(t: Throwable) {
        Log.e("Splash", t.toString())
        view?.showRemoteApiFailError()
    }
}
