/*
 * Binds layout_standings_table, a LinearLayout holding two RecyclerViews referred to as left and
 * right. inflate creates the layout detached, attaches it only on request and hands the root to
 * bind. bind looks up the left list before the right and fails on the first one it cannot find.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class LayoutStandingsTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView leftRecyclerView;

  @NonNull
  public final RecyclerView rightRecyclerView;

  private LayoutStandingsTableBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView leftRecyclerView, @NonNull RecyclerView rightRecyclerView) {
    this.rootView = rootView;
    this.leftRecyclerView = leftRecyclerView;
    this.rightRecyclerView = rightRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStandingsTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStandingsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_standings_table, parent, false);
    // Attaching needs a non-null parent; calling addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStandingsTableBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      RecyclerView leftRecyclerView = rootView.findViewById(R.id.leftRecyclerView);
      if (leftRecyclerView == null) {
        id = R.id.leftRecyclerView;
        break missingId;
      }
      RecyclerView rightRecyclerView = rootView.findViewById(R.id.rightRecyclerView);
      if (rightRecyclerView == null) {
        id = R.id.rightRecyclerView;
        break missingId;
      }
      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // when both lists were found.
      return new LayoutStandingsTableBinding((LinearLayout) rootView, leftRecyclerView,
          rightRecyclerView);
    }
    // For example, a root holding only rightRecyclerView fails at the first check and names
    // R.id.leftRecyclerView; the right list is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
