/*
 * Wraps one more-provider row: its ConstraintLayout root, a right-side image and a text view.
 * inflate creates the row from its layout, optionally adds it to a parent, and calls bind. bind
 * looks up the image first and the text view second, and stops with a NullPointerException naming
 * the first ID it cannot find. The root is exposed both through getRoot and as
 * moreProviderItemRootContraintLayout, and the two refer to the same object.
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

public final class MoreProviderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moreProviderItemRightImageView;

  /**
   * This is the root itself, taken from the bound view rather than found by ID, so it can never be
   * the missing view.
   */
  @NonNull
  public final ConstraintLayout moreProviderItemRootContraintLayout;

  @NonNull
  public final TextView moreProviderItemTextView1;

  private MoreProviderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView moreProviderItemRightImageView,
      @NonNull ConstraintLayout moreProviderItemRootContraintLayout,
      @NonNull TextView moreProviderItemTextView1) {
    this.rootView = rootView;
    this.moreProviderItemRightImageView = moreProviderItemRightImageView;
    this.moreProviderItemRootContraintLayout = moreProviderItemRootContraintLayout;
    this.moreProviderItemTextView1 = moreProviderItemTextView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreProviderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers with no parent. Nothing is attached, and the root's XML
    // layout params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreProviderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the row itself rather than the
    // parent; addView performs the attach afterwards.
    View root = inflater.inflate(R.layout.more_provider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreProviderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order. If the image is missing, the text view is never checked, and
    // the message names more_provider_item_right_image_view.
    missingId: {
      id = R.id.more_provider_item_right_image_view;
      ImageView moreProviderItemRightImageView = rootView.findViewById(id);
      if (moreProviderItemRightImageView == null) {
        break missingId;
      }

      // Cast, not looked up. A root that is not a ConstraintLayout throws a ClassCastException
      // here, but only after the image lookup has passed.
      ConstraintLayout moreProviderItemRootContraintLayout = (ConstraintLayout) rootView;

      id = R.id.more_provider_item_text_view_1;
      TextView moreProviderItemTextView1 = rootView.findViewById(id);
      if (moreProviderItemTextView1 == null) {
        break missingId;
      }

      // The same root reference is passed twice, as rootView and as the named root field.
      return new MoreProviderItemBinding((ConstraintLayout) rootView,
          moreProviderItemRightImageView, moreProviderItemRootContraintLayout,
          moreProviderItemTextView1);
    }
    // Reached only through a break, with id still holding the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
