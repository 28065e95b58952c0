/*
 * Builds the premium provider list from the injected TV providers and hands a chosen pair to
 * VideoAuth. Both lateinit fields must be injected before either method runs, or access throws.
 */
package app.zenralix.picker

import com.brideria.nesnplayer.auth.VideoAuth
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.auth.api.models.TvProvider
import javax.inject.Inject

class MvpdAuthUseCaseImpl : MvpdAuthUseCase {

    @Inject
    lateinit var tvProviderList: List<TvProvider>

    @Inject
    lateinit var videoAuth: VideoAuth

    override fun filterProviders(mvpdsList: List<Mvpd>): ArrayList<Pair<Mvpd, TvProvider>> {
        // The comparison with true also drops providers whose isPremium is null.
        val filteredTvProviders = tvProviderList.filter { it.isPremium == true }
        // Output keeps tvProviderList order. Ids match ignoring case, so "abc" pairs with "ABC". A
        // provider with no match is dropped, and when several MVPDs share an id only the first is
        // used.
        return filteredTvProviders.mapNotNull { tvProvider ->
            val matchingMvpd = mvpdsList.firstOrNull {
                it.id.equals(tvProvider.id, true)
            }

            if (matchingMvpd != null) {
                Pair(matchingMvpd, tvProvider)
            } else {
                null
            }
        }.let { ArrayList(it) }
    }

    override fun authenticate(mvpd: Mvpd, provider: TvProvider) {
        videoAuth.setSelectedProvider(mvpd, provider)
    }


    override fun refresh() {
        // no-op
    }

}
