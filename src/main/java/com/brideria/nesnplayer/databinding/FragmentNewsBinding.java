/*
 * Inflates the news screen layout and exposes a RecyclerView and its SwipeRefreshLayout under a
 * ConstraintLayout root. The inflate overloads create the tree and delegate to bind. bind resolves
 * both children by id and builds the holder only when both exist. The ids match the home screen's
 * bottom list, but findViewById searches only within the given root, so the shared names cause no
 * clash.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same R.id.home_bottom_recycler id as the home holder, resolved here against the news
   * layout's tree.
   */
  @NonNull
  public final RecyclerView homeBottomRecycler;

  @NonNull
  public final SwipeRefreshLayout homeBottomRefreshLayout;

  private FragmentNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView homeBottomRecycler,
      @NonNull SwipeRefreshLayout homeBottomRefreshLayout) {
    this.rootView = rootView;
    this.homeBottomRecycler = homeBottomRecycler;
    this.homeBottomRefreshLayout = homeBottomRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets its root; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its resource name.
    int id;
    // The refresh layout is looked up only after the recycler is found; the first failed lookup
    // leaves its id in id and exits.
    missingId: {
      id = R.id.home_bottom_recycler;
      RecyclerView homeBottomRecycler = rootView.findViewById(id);
      if (homeBottomRecycler == null) {
        break missingId;
      }

      id = R.id.home_bottom_refreshLayout;
      SwipeRefreshLayout homeBottomRefreshLayout = rootView.findViewById(id);
      if (homeBottomRefreshLayout == null) {
        break missingId;
      }

      return new FragmentNewsBinding((ConstraintLayout) rootView, homeBottomRecycler,
          homeBottomRefreshLayout);
    }
    // Example: an absent refresh layout leaves id as R.id.home_bottom_refreshLayout, and that name
    // ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
