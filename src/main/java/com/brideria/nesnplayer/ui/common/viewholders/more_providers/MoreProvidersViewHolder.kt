/*
 * Shows one TV provider entry of a provider list as a single line of text and reports taps to its
 * Listener. The text view is looked up once in init. Every bind rewrites both the text and the
 * click listener, so a recycled holder never keeps an earlier entry's handler.
 */
package com.brideria.nesnplayer.ui.common.viewholders.more_providers

import android.view.ViewGroup
import android.widget.TextView
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolder

/**
 * The parent is force-unwrapped, so a null parent throws NullPointerException when the holder is
 * built, despite the nullable parameter type.
 */
class MoreProvidersViewHolder(parent: ViewGroup?, private val listener: Listener?) : BaseViewHolder<MoreProvidersViewHolderModel?>(R.layout.more_provider_item, parent!!) {
    private var moreProviderItemTextView1: TextView? = null
    override fun bind(model: MoreProvidersViewHolderModel?) {
        // The null check skips the text when the layout has no view with that id, but the click
        // listener is still set.
        if (moreProviderItemTextView1 != null) {
            // The name comes from the Adobe Pass Mvpd first and falls back to the TvProvider; if
            // both are missing the text becomes empty.
            val displayName = model?.data?.mvpd?.displayName ?: model?.data?.tvProvider?.displayName
            moreProviderItemTextView1!!.text = displayName ?: ""
        }
        // The click passes only the Mvpd, so an entry backed by just a TvProvider reports null to
        // the listener.
        itemView.setOnClickListener { listener?.onMvpdSelected(model?.data?.mvpd) }
    }

    interface Listener {
        fun onMvpdSelected(mvpd: Mvpd?)
    }

    init {
        moreProviderItemTextView1 = itemView.findViewById(R.id.more_provider_item_text_view_1)
    }
}
