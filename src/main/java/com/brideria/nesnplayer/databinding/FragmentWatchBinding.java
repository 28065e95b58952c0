/*
 * Binds fragment_watch: a NestedScrollView root containing two RecyclerViews, one named top and
 * one named bottom. Both inflate overloads end in bind, which requires both lists and throws an
 * error naming the first missing id. Because bind finds the lists by searching from the root, both
 * lie inside the one NestedScrollView and share its scrolling.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class FragmentWatchBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView watchBottomRecycler;

  @NonNull
  public final RecyclerView watchTopRecycler;

  private FragmentWatchBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView watchBottomRecycler, @NonNull RecyclerView watchTopRecycler) {
    this.rootView = rootView;
    this.watchBottomRecycler = watchBottomRecycler;
    this.watchTopRecycler = watchTopRecycler;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only as a layout-param source; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The bottom list is looked up before the top one, so when both are absent the exception
      // names watch_bottom_recycler.
      id = R.id.watch_bottom_recycler;
      RecyclerView watchBottomRecycler = rootView.findViewById(id);
      if (watchBottomRecycler == null) {
        break missingId;
      }

      id = R.id.watch_top_recycler;
      RecyclerView watchTopRecycler = rootView.findViewById(id);
      if (watchTopRecycler == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView, the type getRoot returns.
      return new FragmentWatchBinding((NestedScrollView) rootView, watchBottomRecycler,
          watchTopRecycler);
    }
    // id is the lookup that failed, turned into a package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
