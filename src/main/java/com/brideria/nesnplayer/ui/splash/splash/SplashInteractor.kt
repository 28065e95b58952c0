/*
 * Supplies data to the splash presenter. The remote configuration comes from the injected
 * RemoteApi, while device registration and guest login complete at once without doing any work.
 */
package com.brideria.nesnplayer.ui.splash.splash

import com.brideria.nesnplayer.injection.scopes.FragmentScope
import com.brideria.nesnplayer.services.api.remote.RemoteApi
import com.brideria.nesnplayer.services.api.remote.model.RemoteAPI
import com.brideria.nesnplayer.utilities.resource.StringProvider
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

@FragmentScope
class SplashInteractor @Inject constructor() : SplashContract.Interactor {

    /**
     * As a lateinit property, reading this before injection fills it throws, so getRemoteAPI needs
     * injection to be done first.
     */
    @Inject
    lateinit var remoteApi: RemoteApi

    @JvmField
    @Inject
    var stringProvider: StringProvider? = null

    override fun registerDevice(): Completable {
        return Completable.complete()
    }

    override fun loginAsGuest(): Completable {
        return Completable.complete()
    }

    override fun getRemoteAPI(): Single<RemoteAPI> {
        return remoteApi.getRemoteAPI()
    }

    /**
     * Only the string provider is released; remoteApi stays set.
     */
    override fun cleanUp() {
        stringProvider = null
    }

}
