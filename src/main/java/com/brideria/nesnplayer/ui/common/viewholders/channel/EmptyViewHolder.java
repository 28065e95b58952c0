/*
 * Placeholder row that inflates the empty_item layout and binds nothing, so any model type can be
 * passed to it without touching the view.
 */
package com.brideria.nesnplayer.ui.common.viewholders.channel;

import android.view.ViewGroup;

import com.brideria.nesnplayer.R;
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolder;
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolderModel;

public class EmptyViewHolder extends BaseViewHolder {
    public EmptyViewHolder(ViewGroup parentView) {
        super(R.layout.empty_item, parentView);
    }

    @Override
    public void bind(BaseViewHolderModel baseViewHolderModel) {

    }
}
