/*
 * Gives typed access to the single RecyclerView in the fragment_favorite_select layout. inflate
 * builds the tree and calls bind, which finds the recycler under the root. If the recycler is
 * absent, bind throws NullPointerException naming its id; otherwise it wraps the root and the
 * recycler in a new binding.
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

public final class FragmentFavoriteSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView favoritesSelectRecycler;

  private FragmentFavoriteSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView favoritesSelectRecycler) {
    this.rootView = rootView;
    this.favoritesSelectRecycler = favoritesSelectRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorite_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that could not be found.
    int id;
    // On success the return inside the block leaves bind; only a null lookup falls through to the
    // throw, with id still holding favorites_select_recycler.
    missingId: {
      id = R.id.favorites_select_recycler;
      RecyclerView favoritesSelectRecycler = rootView.findViewById(id);
      if (favoritesSelectRecycler == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, and a view with the recycler's id that
      // is not a RecyclerView already fails with ClassCastException at the findViewById
      // assignment.
      return new FragmentFavoriteSelectBinding((ConstraintLayout) rootView,
          favoritesSelectRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
