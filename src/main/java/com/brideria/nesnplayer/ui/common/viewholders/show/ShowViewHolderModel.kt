/*
 * Holds one show card's title and image URL, both nullable, in a model whose view type is the
 * single-show id; ShowContainerViewHolder sets only the title.
 */
package com.brideria.nesnplayer.ui.common.viewholders.show

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolderModel

class ShowViewHolderModel(data: Data) : BaseViewHolderModel<ShowViewHolderModel.Data>() {
    init {
        this.data = data
    }

    override val viewType: Int get() {
        return R.id.adapter_view_shows
    }

    class Data {
        private var title: CharSequence? = null
        private var imageUrl: CharSequence? = null

        fun getTitle(): CharSequence? {
            return title
        }

        fun getImageUrl(): CharSequence? {
            return imageUrl
        }

        /**
         * Setters return this, so calls chain, e.g. Data().setTitle(name).setImageUrl(url).
         */
        fun setTitle(title: CharSequence?): Data {
            this.title = title
            return this
        }

        fun setImageUrl(imageUrl: CharSequence?): Data {
            this.imageUrl = imageUrl
            return this
        }
    }
}
