/*
 * Inflates the home screen layout and exposes two RecyclerViews and a SwipeRefreshLayout under a
 * ConstraintLayout root. The inflate overloads create the tree and delegate to bind. bind looks up
 * each child by id under the given root and builds the holder only when all three are found.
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

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homeBottomRecycler;

  @NonNull
  public final SwipeRefreshLayout homeBottomRefreshLayout;

  @NonNull
  public final RecyclerView homeTopRecycler;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView homeBottomRecycler,
      @NonNull SwipeRefreshLayout homeBottomRefreshLayout, @NonNull RecyclerView homeTopRecycler) {
    this.rootView = rootView;
    this.homeBottomRecycler = homeBottomRecycler;
    this.homeBottomRefreshLayout = homeBottomRefreshLayout;
    this.homeTopRecycler = homeTopRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives the layout root; it is added to the
    // parent afterwards only when asked, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its resource name.
    int id;
    // A lookup that fails breaks out of this block with id still holding the id just tried, so
    // later lookups are skipped.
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

      id = R.id.home_top_recycler;
      RecyclerView homeTopRecycler = rootView.findViewById(id);
      if (homeTopRecycler == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ConstraintLayout) rootView, homeBottomRecycler,
          homeBottomRefreshLayout, homeTopRecycler);
    }
    // Example: if the bottom recycler is found but the refresh layout is not, id still equals
    // R.id.home_bottom_refreshLayout, and the exception message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
