/*
 * Binds the favorites_add layout, a ConstraintLayout root with one required Button. Both inflate
 * methods end in bind, which looks up that button by id and either builds the binding or throws
 * with the name of the missing id.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class FavoritesAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the root by the favorites_add_btn id; this class attaches no click handling, so
   * any behaviour must be set by the caller.
   */
  @NonNull
  public final Button favoritesAddBtn;

  private FavoritesAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button favoritesAddBtn) {
    this.rootView = rootView;
    this.favoritesAddBtn = favoritesAddBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters and the inflater never attaches, so root is always
    // the inflated view that bind expects.
    View root = inflater.inflate(R.layout.favorites_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesAddBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.favorites_add_btn;
      Button favoritesAddBtn = rootView.findViewById(id);
      if (favoritesAddBtn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type fails with
      // ClassCastException even after the button was found.
      return new FavoritesAddBinding((ConstraintLayout) rootView, favoritesAddBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
