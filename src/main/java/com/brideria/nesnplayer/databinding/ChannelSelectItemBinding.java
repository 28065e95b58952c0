/*
 * Holds the views of one channel_select_item row: a title TextView, two ImageViews and the root
 * ConstraintLayout, which is exposed both through getRoot and as itemView. inflate creates the
 * row, optionally adding it to a parent, and bind looks up the three children in order before
 * storing them. A binding is returned only when all three exist; otherwise bind throws naming the
 * first missing id.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class ChannelSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView channelItemTitle;

  @NonNull
  public final ImageView channelSelectCircle;

  @NonNull
  public final ImageView channelSelectIndicator;

  /**
   * itemView is the same object as rootView; bind sets it from the root rather than looking it up
   * by id.
   */
  @NonNull
  public final ConstraintLayout itemView;

  private ChannelSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView channelItemTitle, @NonNull ImageView channelSelectCircle,
      @NonNull ImageView channelSelectIndicator, @NonNull ConstraintLayout itemView) {
    this.rootView = rootView;
    this.channelItemTitle = channelItemTitle;
    this.channelSelectCircle = channelSelectCircle;
    this.channelSelectIndicator = channelSelectIndicator;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attachToParent true the row is added by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.channel_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelSelectItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.channel_item_title;
      TextView channelItemTitle = rootView.findViewById(id);
      if (channelItemTitle == null) {
        break missingId;
      }

      id = R.id.channel_select_circle;
      ImageView channelSelectCircle = rootView.findViewById(id);
      if (channelSelectCircle == null) {
        break missingId;
      }

      id = R.id.channel_select_indicator;
      ImageView channelSelectIndicator = rootView.findViewById(id);
      if (channelSelectIndicator == null) {
        break missingId;
      }

      // No lookup is needed here because the root is reused. Like the constructor call, this cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      return new ChannelSelectItemBinding((ConstraintLayout) rootView, channelItemTitle,
          channelSelectCircle, channelSelectIndicator, itemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
