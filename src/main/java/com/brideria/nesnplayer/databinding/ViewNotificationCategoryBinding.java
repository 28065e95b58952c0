/*
 * Wraps the ConstraintLayout root of the view_notification_category layout with no child views
 * exposed, so bind only checks the root for null and casts it. inflate builds the tree and returns
 * this wrapper around it.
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

public final class ViewNotificationCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewNotificationCategoryBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_notification_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationCategoryBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView despite the @NonNull
    // annotation; a root that is not a ConstraintLayout throws ClassCastException on the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewNotificationCategoryBinding((ConstraintLayout) rootView);
  }
}
