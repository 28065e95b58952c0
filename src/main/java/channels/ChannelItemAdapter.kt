package channels

import com.brideria.nesnplayer.R
import adapters.ItemWrapper

/**
 * Wraps one ChannelItem as the item this adapter shows.
 */
class ChannelItemAdapter(item: ChannelItem) : ItemWrapper<ChannelItemAdapter.ChannelItem>() {

    init {
        this.item = item
    }

    override fun getLayoutId(): Int {
        return R.id.adapter_view_type_channel
    }

    class ChannelItem {
    }
}
