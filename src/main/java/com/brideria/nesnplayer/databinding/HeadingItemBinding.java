/*
 * Binds heading_item, a ConstraintLayout root with two TextViews, headingStart and headingTitle.
 * inflate inflates the layout unattached, attaches it only on request, then hands the root to
 * bind. bind resolves both ids in order and throws for the first one missing. The three-argument
 * inflate with attachToParent false lets a parent such as a RecyclerView supply layout params
 * while adding the view itself later.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class HeadingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headingStart;

  @NonNull
  public final TextView headingTitle;

  private HeadingItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headingStart,
      @NonNull TextView headingTitle) {
    this.rootView = rootView;
    this.headingStart = headingStart;
    this.headingTitle = headingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so it happens once, through addView, and only when asked;
    // that path needs a non-null parent.
    View root = inflater.inflate(R.layout.heading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadingItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // headingStart is checked before headingTitle, so when both are missing the exception names
      // heading_start.
      id = R.id.heading_start;
      TextView headingStart = rootView.findViewById(id);
      if (headingStart == null) {
        break missingId;
      }

      id = R.id.heading_title;
      TextView headingTitle = rootView.findViewById(id);
      if (headingTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, matching getRoot.
      return new HeadingItemBinding((ConstraintLayout) rootView, headingStart, headingTitle);
    }
    // id is the lookup that broke out of the block, resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
