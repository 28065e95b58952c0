/*
 * Model for a single channel selector row. Its Data holds a title and a selector position, filled
 * by chained setters that each return the same Data.
 */
package com.brideria.nesnplayer.ui.common.viewholders.channel

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolderModel

class ChannelSelectViewHolderModel(data: Data?) : BaseViewHolderModel<ChannelSelectViewHolderModel.Data>() {

    init {
        this.data = data
    }

    override val viewType: Int get() = R.id.adapter_view_type_channel

    class Data {

        var title: CharSequence? = null

        private set

        /**
         * Written only by setChannelSelectedPosition and stays 0 until that is called.
         */
        var channelSelectorPosition: Int = 0
            private set

        fun setTitle(title: CharSequence?): Data {
            this.title = title
            return this
        }

        fun setChannelSelectedPosition(channelSelectedPos: Int): Data {
            channelSelectorPosition = channelSelectedPos
            return this
        }
    }
}
