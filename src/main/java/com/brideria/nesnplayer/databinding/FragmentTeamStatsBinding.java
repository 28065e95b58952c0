/*
 * Binds fragment_team_stats, whose root is a HorizontalScrollView holding a RecyclerView table and
 * a TextView title. inflate builds the view tree, and bind checks for both children before
 * constructing the instance. As a result, the fields are never null once a binding exists. getRoot
 * returns the root typed as HorizontalScrollView, so callers can use its scroll methods directly.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class FragmentTeamStatsBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final RecyclerView statTable;

  @NonNull
  public final TextView title;

  private FragmentTeamStatsBinding(@NonNull HorizontalScrollView rootView,
      @NonNull RecyclerView statTable, @NonNull TextView title) {
    this.rootView = rootView;
    this.statTable = statTable;
    this.title = title;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching, if requested, is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_team_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamStatsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The table is checked first, so when both ids are absent the exception names stat_table.
      id = R.id.stat_table;
      RecyclerView statTable = rootView.findViewById(id);
      if (statTable == null) {
        break missingId;
      }

      // findViewById returns the first view it finds with this id, so only one view under the root
      // should carry R.id.title.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root element to be a HorizontalScrollView.
      return new FragmentTeamStatsBinding((HorizontalScrollView) rootView, statTable, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
