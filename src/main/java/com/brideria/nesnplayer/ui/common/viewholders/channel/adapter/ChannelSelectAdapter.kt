/*
 * Adapter for channel selection rows that adds nothing to BaseAdapter.
 */
package com.brideria.nesnplayer.ui.common.viewholders.channel.adapter

import com.brideria.nesnplayer.ui.common.adapter.BaseAdapter

class ChannelSelectAdapter : BaseAdapter() {


}
