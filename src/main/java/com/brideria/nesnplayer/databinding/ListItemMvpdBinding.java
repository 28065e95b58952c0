/*
 * Binds list_item_mvpd, a ConstraintLayout root holding a single ImageButton, either by inflating
 * the layout or from an existing root.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class ListItemMvpdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton mvpdLogo;

  private ListItemMvpdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton mvpdLogo) {
    this.rootView = rootView;
    this.mvpdLogo = mvpdLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMvpdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMvpdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind receives and casts the ConstraintLayout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.list_item_mvpd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMvpdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before the lookup, so the break below needs no assignment of its own, and the
      // message always names R.id.mvpd_logo.
      id = R.id.mvpd_logo;
      ImageButton mvpdLogo = rootView.findViewById(id);
      if (mvpdLogo == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ListItemMvpdBinding((ConstraintLayout) rootView, mvpdLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
