/*
 * Binds the channel_select_container layout to a holder that keeps its ConstraintLayout root and
 * its single bound child, a RecyclerView. inflate creates the layout and delegates to bind. bind
 * either returns a binding with both views non-null or throws naming the missing recycler id.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class ChannelSelectContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView channelSelectRecycler;

  private ChannelSelectContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView channelSelectRecycler) {
    this.rootView = rootView;
    this.channelSelectRecycler = channelSelectRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelSelectContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelSelectContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.channel_select_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelSelectContainerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.channel_select_recycler;
      RecyclerView channelSelectRecycler = rootView.findViewById(id);
      if (channelSelectRecycler == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      // findViewById searches the root and all its descendants, so the recycler may be nested at
      // any depth.
      return new ChannelSelectContainerBinding((ConstraintLayout) rootView, channelSelectRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
