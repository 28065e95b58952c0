/*
 * Wraps one provider entry (an Adobe Pass Mvpd, a TvProvider or both) for the shared adapter. The
 * constructor's data is stored through the base model's data property, and viewType routes the
 * model to its holder.
 */
package com.brideria.nesnplayer.ui.common.viewholders.more_providers

import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.auth.api.TvProvider
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolderModel

class MoreProvidersViewHolderModel(data: Data?) : BaseViewHolderModel<MoreProvidersViewHolderModel.Data?>() {
    /**
     * Setters return this so an entry can be built in one chain; either provider may stay null.
     */
    class Data {
        var mvpd: Mvpd? = null
            private set
        var tvProvider: TvProvider? = null
            private set

        fun setMvpd(mvpd: Mvpd?): Data {
            this.mvpd = mvpd
            return this
        }

        fun setTvProvider(tvProvider: TvProvider?): Data {
            this.tvProvider = tvProvider
            return this
        }
    }

    /**
     * The adapter uses this resource id to pick MoreProvidersViewHolder for this model.
     */
    override val viewType: Int get() {
        return R.id.adapter_view_type_more_providers
    }

    init {
        // data may be null; MoreProvidersViewHolder then shows an empty line and reports a null
        // Mvpd on tap.
        this.data = data
    }
}
