/*
 * Matches picker entries against the known TV provider list and passes a chosen pair to the video
 * auth object.
 */
package auth.picker

import app.lanvitro.MoreProvidersItem
import com.brideria.nesnplayer.auth.VideoAuth
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.auth.api.models.TvProvider

class MvpdPresenter : ProviderAuthInteractor {
    lateinit var videoAuth: VideoAuth
    lateinit var tvProviderList: List<TvProvider>
    override fun authenticate(mvpd: Mvpd?, provider: TvProvider?) {
        videoAuth.setSelectedProvider(mvpd, provider)
    }

    override fun refresh() {
    }

    /**
     * Both lateinit fields must be set before use. Only mvpds whose id appears among the TV
     * providers survive, and for duplicate provider ids the last one wins. Example: mvpds a, b, c
     * with providers c "Zeta" and a "Alpha" yield Alpha then Zeta, one callback each, and b is
     * dropped.
     */
    override fun filterProviders(mvpds: List<Mvpd>, callback: ProviderListCallback?) {
        tvProviderList.associateBy { it.id }.let { providerMap ->
            mvpds.mapNotNull {
                if (providerMap.containsKey(it.id)) {
                    MoreProvidersItem(
                        MoreProvidersItem.MoreProviderItemData().apply {
                            mvpd = it
                            tvProvider = providerMap[it.id]
                        }
                    )
                } else {
                    null
                }
            }.sortedWith(ProviderItemNameComparator())
                .forEach { callback?.onProviderItem(it) }
        }
    }
}
