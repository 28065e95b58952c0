/*
 * Binds the favorites_activity layout: a ConstraintLayout root holding an included action bar and
 * a FrameLayout container. bind finds the included view by id and wraps it in its own
 * CustomActionBarBinding, then finds the container; the first absent id aborts with its resource
 * name. The finished binding exposes the nested binding rather than the raw included view.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class FavoritesActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding made by CustomActionBarBinding.bind from the view with id
   * favorites_action_bar, rather than that view itself.
   */
  @NonNull
  public final CustomActionBarBinding favoritesActionBar;

  @NonNull
  public final FrameLayout favoritesContainer;

  private FavoritesActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomActionBarBinding favoritesActionBar,
      @NonNull FrameLayout favoritesContainer) {
    this.rootView = rootView;
    this.favoritesActionBar = favoritesActionBar;
    this.favoritesContainer = favoritesContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorites_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.favorites_action_bar;
      View favoritesActionBar = rootView.findViewById(id);
      if (favoritesActionBar == null) {
        break missingId;
      }
      // The included view is handed to CustomActionBarBinding.bind right away, before the
      // container is checked, so any failure inside that nested bind is thrown before a missing
      // favorites_container could be reported.
      CustomActionBarBinding binding_favoritesActionBar = CustomActionBarBinding.bind(favoritesActionBar);

      id = R.id.favorites_container;
      FrameLayout favoritesContainer = rootView.findViewById(id);
      if (favoritesContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed, so a missing view is
      // reported ahead of a wrong root type.
      return new FavoritesActivityBinding((ConstraintLayout) rootView, binding_favoritesActionBar,
          favoritesContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
