package app.zenralix.picker

import app.auth.dtc.VideoAuth
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.auth.api.models.TvProvider
import common.SourceWindowPair
import javax.inject.Inject
import strings.StringExtensions

class MvpdAuthUseCaseImpl : MvpdAuthUseCase {

    @Inject
    lateinit var tvProviderList: List<TvProvider>

    @Inject
    lateinit var videoAuth: VideoAuth

    override fun filterProviders(mvpdsList: List<Mvpd>): ArrayList<SourceWindowPair<Mvpd, TvProvider>> {
        // Only providers with isPremium exactly true are kept; null counts as not premium.
        val filteredTvProviders = tvProviderList.filter { it.isPremium == true }
        // Output follows the order of tvProviderList, not mvpdsList; providers with no matching
        // MVPD are dropped.
        return filteredTvProviders.mapNotNull { tvProvider ->
            val matchingMvpd = mvpdsList.firstOrNull {
                StringExtensions.matchesIgnoreCase(it.id, tvProvider.id, true)
            }

            if (matchingMvpd != null) {
                SourceWindowPair(matchingMvpd, tvProvider)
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
