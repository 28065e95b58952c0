/*
 * Carries the channel names and the scroll position that ShowContainerViewHolder reads in bind,
 * wrapped in a model whose view type is the show-container id.
 */
package com.brideria.nesnplayer.ui.common.viewholders.show

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolderModel

class ShowContainerViewHolderModel(data: Data) : BaseViewHolderModel<ShowContainerViewHolderModel.Data>() {
    init {
        this.data = data
    }

    override val viewType: Int get() {
        return R.id.adapter_view_container_shows
    }

    class Data {

        /**
         * setChannels keeps the caller's list itself, so a later addChannel appends to that same
         * list; getChannels returns it typed as a read-only List.
         */
        private var channels: MutableList<CharSequence> = ArrayList()
        private var viewPosition: Int = 0

        fun getChannels(): List<CharSequence> {
            return channels
        }

        fun getViewPosition(): Int {
            return viewPosition
        }

        fun setChannels(channels: MutableList<CharSequence>): Data {
            this.channels = channels
            return this
        }

        fun setViewPosition(viewPosition: Int): Data {
            this.viewPosition = viewPosition
            return this
        }

        fun addChannel(channelName: String): Data {
            channels.add(channelName)
            return this
        }
    }
}
