/*
 * Holds one channel entry built on the empty_item layout, and declares the Listener callback
 * through which a channel click is reported.
 */
package com.brideria.nesnplayer.ui.common.viewholders.channel;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brideria.nesnplayer.R;
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolder;

public class ChannelSelectViewHolder extends BaseViewHolder<ChannelSelectViewHolderModel> {
    ImageView channelSelectView;
    ImageView channelSelectIndicator;
    TextView channelSelectTitle;
    Listener listener;

    public ChannelSelectViewHolder(ViewGroup parentView, Listener listener) {
        super(R.layout.empty_item, parentView);
    }

    @Override
    public void bind(ChannelSelectViewHolderModel viewHolderModel) {
    }


    /**
     * The callback carries a position as an int, not a channel title or object.
     */
    public interface Listener {
        void onClickChannel(int position);
    }
}
