/*
 * Shows a horizontal list of selectable channels inside one row. The constructor builds a
 * ChannelSelectAdapter wired to the given listener and attaches it with a horizontal
 * LinearLayoutManager. bind rebuilds that adapter's contents from the model's channel titles,
 * giving every child the same selected position.
 */
package com.brideria.nesnplayer.ui.common.viewholders.channel;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brideria.nesnplayer.R;
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolder;
import com.brideria.nesnplayer.ui.common.viewholders.channel.adapter.ChannelSelectAdapter;

public class ChannelContainerSelectViewHolder extends BaseViewHolder<ChannelContainerSelectViewHolderModel> {

    /**
     * Field initializers run after the superclass constructor, so itemView is already set when
     * this lookup happens.
     */
    RecyclerView recyclerViewChannel = itemView.findViewById(R.id.channel_select_recycler);
    ChannelSelectAdapter channelAdapter;

    public ChannelContainerSelectViewHolder(ViewGroup parentView, ChannelSelectViewHolder.Listener channelListener) {
        super(R.layout.channel_select_container, parentView);

        channelAdapter = new ChannelSelectAdapter();
        channelAdapter.setChannelListener(channelListener);

        // Setup Recycler View
        LinearLayoutManager linearHorizontalManager = new LinearLayoutManager(itemView.getContext());
        linearHorizontalManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewChannel.setLayoutManager(linearHorizontalManager);
        recyclerViewChannel.setAdapter(channelAdapter);
    }

    @Override
    public void bind(ChannelContainerSelectViewHolderModel viewHolderModel) {
        // Cleared first because holders are reused; without it a rebind would append to the
        // previous row's channels.
        channelAdapter.clear();

        for (CharSequence channel : viewHolderModel.getData().getChannels()) {
            channelAdapter.addViewHolderModel(new ChannelSelectViewHolderModel(
                    new ChannelSelectViewHolderModel.Data()
                            .setTitle(channel)
                            .setChannelSelectedPosition(viewHolderModel.getData().getChannelSelectedPosition())));
        }
    }
}
