/*
 * Wraps a ChannelList as adapter data under the channel container view type; its items list is
 * untyped, so it accepts any value.
 */
package channels

import com.brideria.nesnplayer.R
import app.adapter.ItemWrapper

class ChannelListAdapter(item: ChannelList) : ItemWrapper<ChannelListAdapter.ChannelList>() {

    init {
        this.data = item
    }

    override val viewType: Int
        get() = R.id.adapter_view_container_channel

    class ChannelList {
        val items = arrayListOf<Any>()
    }

}
