/*
 * Builds the list of premium providers the picker shows and stores the user's provider choice in
 * VideoAuth.
 */
package com.brideria.nesnplayer.auth.ui

import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.auth.VideoAuth
import com.brideria.nesnplayer.auth.api.TvProvider
import com.brideria.nesnplayer.injection.scopes.ActivityScope

import java.util.ArrayList

import javax.inject.Inject

@ActivityScope
class MvpdPickerInteractor @Inject constructor() : MvpdPickerContract.Interactor{

    override fun cleanUp() {
    }

    override fun setSelectedMvpd(mvpd: Mvpd?) {
        videoAuth.setSelectedProvider(mvpd)
    }

    /**
     * Order follows tvProviderList, ids match ignoring case, and the first matching Mvpd wins.
     * Example: providers A (premium), B and c (premium) with Mvpds C and a give [(a, A), (C, c)].
     * A premium provider with no Mvpd is skipped, so the result can be empty.
     */
    override fun generatePremiumMvpdPairsList(mvpdsList: List<Mvpd>): ArrayList<Pair<Mvpd, TvProvider>> {

        val premiumProviders = tvProviderList.filter { it.isPremium }

        return ArrayList<Pair<Mvpd, TvProvider>>()
            .apply {
                premiumProviders.forEach { provider ->
                    val mvpdProvider = mvpdsList.firstOrNull { mvpd ->
                        mvpd.id.equals(provider.id, ignoreCase = true)
                    }
                    mvpdProvider?.let { add(Pair(it, provider)) }
                }
            }
    }

    @Inject lateinit var videoAuth: VideoAuth
    @Inject lateinit var tvProviderList: List<TvProvider>
}
