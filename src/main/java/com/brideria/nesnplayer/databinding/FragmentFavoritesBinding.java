/*
 * Inflates the favorites screen layout and keeps typed references to its ConstraintLayout root and
 * its one RecyclerView. The inflate overloads build the view tree and pass it to bind. Callers
 * that already hold an inflated tree call bind directly. bind throws a NullPointerException naming
 * the resource if the list view is absent.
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

public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView favoritesRecycler;

  private FragmentFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView favoritesRecycler) {
    this.rootView = rootView;
    this.favoritesRecycler = favoritesRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the returned view is the layout's own root and
    // not the parent, which is what bind expects; a non-null parent still supplies the layout
    // params. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, reports its resource name.
    String missingId;
    missingId: {
      RecyclerView favoritesRecycler = rootView.findViewById(R.id.favorites_recycler);
      if (favoritesRecycler == null) {
        missingId = rootView.getResources().getResourceName(R.id.favorites_recycler);
        break missingId;
      }
      // The cast throws ClassCastException if the given root is not a ConstraintLayout, so bind
      // suits only trees inflated from this layout.
      return new FragmentFavoritesBinding((ConstraintLayout) rootView, favoritesRecycler);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
