/*
 * Holds the ConstraintLayout root of the view_notification_divider layout and nothing else, so
 * callers reach it through getRoot. Both inflate overloads build the tree and end in bind, which
 * performs no child lookups.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class ViewNotificationDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewNotificationDividerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attaching is done by addView below, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_notification_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationDividerBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message rootView; without it,
    // casting null would pass null through to the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewNotificationDividerBinding((ConstraintLayout) rootView);
  }
}
