/*
 * Wraps a ChannelItem as adapter data and reports the channel view type, so the list can choose
 * its layout.
 */
package channels

import com.brideria.nesnplayer.R
import app.adapter.ItemWrapper

class ChannelItemAdapter(item: ChannelItem) : ItemWrapper<ChannelItemAdapter.ChannelItem>() {

    init {
        this.data = item
    }

    override val viewType: Int
        get() = R.id.adapter_view_type_channel

    class ChannelItem {
    }
}
