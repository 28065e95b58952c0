/*
 * Model for a channel container row. Its Data holds a list of channel names and a selected index,
 * both filled by chained setters that each return the same Data.
 */
package com.brideria.nesnplayer.ui.common.viewholders.channel

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolderModel

class ChannelContainerSelectViewHolderModel(data: Data?) : BaseViewHolderModel<ChannelContainerSelectViewHolderModel.Data>() {

    init {
        this.data = data
    }

    override val viewType: Int get() = R.id.adapter_view_container_channel

    class Data {

        private var selectedPosition = 0

        /**
         * setChannels replaces this list with the caller's own list object rather than a copy, so
         * later addChannel calls append to that same list.
         */
        private var channelList: MutableList<CharSequence> = ArrayList()

        val channelSelectedPosition: Int
            get() = selectedPosition

        val channels: List<CharSequence>
            get() = channelList


        fun setChannels(channels: MutableList<CharSequence>): Data {
            channelList = channels
            return this
        }

        /**
         * Stores the index exactly as given, without comparing it to the size of the channel list.
         */
        fun setChannelSelectedPosition(channelSelectedPos: Int): Data {
            selectedPosition = channelSelectedPos
            return this
        }

        fun addChannel(channelName: String): Data {
            channelList.add(channelName)
            return this
        }
    }
}
