/*
 * Binds the favorites_heading layout, a ConstraintLayout root with a single title TextView. The
 * inflate methods differ only in how they treat the parent and both finish in bind, which throws
 * with the resource name of favorites_heading_title if that view is absent.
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

public final class FavoritesHeadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain TextView, so any TextView subclass placed under that id satisfies the lookup.
   */
  @NonNull
  public final TextView favoritesHeadingTitle;

  private FavoritesHeadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView favoritesHeadingTitle) {
    this.rootView = rootView;
    this.favoritesHeadingTitle = favoritesHeadingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorites_heading, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly;
    // the one-argument inflate always passes false and so never reaches this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesHeadingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.favorites_heading_title;
      TextView favoritesHeadingTitle = rootView.findViewById(id);
      if (favoritesHeadingTitle == null) {
        break missingId;
      }

      // Reached only once the title was found; the cast to ConstraintLayout is the one remaining
      // requirement on the root.
      return new FavoritesHeadingBinding((ConstraintLayout) rootView, favoritesHeadingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
