/*
 * Binds one provider row in a RecyclerView list. bind casts the wrapped item, shows a provider
 * name and installs a ProviderClickListener that reports the row's data to the listener given at
 * construction.
 */
package app.lanvitro

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.auth.api.models.TvProvider
import app.adapter.BaseViewHolder
import app.adapter.ItemWrapper

/**
 * Shows a single provider item to the user.
 */
class MoreProviderViewHolder(view: RecyclerView?, val listener: ProviderSelectionListener?)
    : BaseViewHolder<ItemWrapper<*>?>(view!!, R.layout.more_provider_item) {

    /**
     * Listens to a [MoreProvidersItem] clicking.
     */
    interface ProviderSelectionListener {
        fun onProviderSelected(mvpd: Mvpd?, tvProvider: TvProvider?)
    }

    private val nameView: TextView? = itemView.findViewById(R.id.more_provider_item_text_view_1)

    override fun bind(item: ItemWrapper<*>?) {
        // Any ItemWrapper other than a MoreProvidersItem throws ClassCastException here. The name
        // falls back from tvProvider to the mvpd display name, then to empty text, and a null item
        // leaves the name empty and makes a click report two nulls.
        val providersItem = item as MoreProvidersItem?
        nameView?.text = providersItem?.data?.tvProvider?.displayName ?: providersItem?.data?.mvpd?.displayName.orEmpty()
        itemView.setOnClickListener(ProviderClickListener(this, providersItem))
    }
}
