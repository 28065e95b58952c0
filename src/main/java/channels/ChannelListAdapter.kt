package channels

import com.brideria.nesnplayer.R
import adapters.ItemWrapper

/**
 * Wraps one ChannelList as the item this adapter shows.
 */
class ChannelListAdapter(item: ChannelList) : ItemWrapper<ChannelListAdapter.ChannelList>() {

    init {
        this.item = item
    }

    override fun getLayoutId(): Int {
       return R.id.adapter_view_container_channel
    }

    class ChannelList {
        val items = arrayListOf<Any>()
    }

}
