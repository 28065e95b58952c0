/*
 * Wraps a heading title in a Data object built with a chained setter and stores it as the model's
 * data.
 */
package com.brideria.nesnplayer.ui.common.viewholders.favorites

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolderModel

class FavoritesHeadingViewHolderModel(data: Data?) : BaseViewHolderModel<FavoritesHeadingViewHolderModel.Data>() {
    override val viewType: Int
        get() = R.id.adapter_view_favorites_heading

    init {
        this.data = data
    }

    class Data {
        var title: CharSequence? = null
            private set

        /**
         * Accepts only a non-null title, but the property stays null until this is called, and
         * returns this for chaining.
         */
        fun setTitle(title: CharSequence): Data {
            this.title = title
            return this
        }
    }
}
