/*
 * Matches the app's non-premium TV providers against a given Mvpd list and reports each matched
 * pair to the listener, synchronously and in the order of the injected provider list.
 */
package com.brideria.nesnplayer.auth.ui.view.nonpremiummvpd

import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.auth.VideoAuth
import com.brideria.nesnplayer.auth.api.TvProvider
import com.brideria.nesnplayer.ui.common.viewholders.more_providers.MoreProvidersViewHolderModel

import javax.inject.Inject

class NonPremiumMvpdInteractor @Inject constructor(
) : NonPremiumMvpdContract.Interactor {

    @Inject
    lateinit var videoAuth: VideoAuth
    @Inject
    lateinit var tvProviderList: List<TvProvider>

    override fun setSelectedMvpd(mvpd: Mvpd?) {
        videoAuth.setSelectedProvider(mvpd)
    }

    override fun updateNonPremiumMvpdList(mvpdsList: List<Mvpd>, listener: NonPremiumMvpdContract.InteractorOutput?) {
        // Filter for non premium TV providers
        val searchTvProviderModels: MutableList<TvProvider> = ArrayList()
        tvProviderList.forEach {
            if (!it.isPremium) {
                searchTvProviderModels.add(it)
            }
        }
        searchTvProviderModels.forEach { model ->
            val matchedMvpd: Mvpd? = mvpdsList.firstOrNull { it.id.equals(model.id, true) }
            if (matchedMvpd != null) {
                listener?.onNonPremiumMvpdFound(
                    MoreProvidersViewHolderModel(
                        MoreProvidersViewHolderModel.Data()
                            .setMvpd(matchedMvpd)
                            .setTvProvider(model)
                    )
                )
            }
        }
    }

    override fun cleanUp() {
    }
}
