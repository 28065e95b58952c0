package app.lanvitro

import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.auth.api.models.TvProvider
import app.adapter.ItemWrapper

/**
 * An item of more providers list.
 * Wraps a [MoreProviderItemData] with a unique [viewType].
 */
class MoreProvidersItem(data: MoreProvidersItem.MoreProviderItemData?) : ItemWrapper<MoreProvidersItem.MoreProviderItemData?>() {
    init {
        this.data = data
    }

    override val viewType: Int get() = R.id.adapter_view_type_more_providers

    class MoreProviderItemData {
        var mvpd: Mvpd? = null
        var tvProvider: TvProvider? = null
    }
}
