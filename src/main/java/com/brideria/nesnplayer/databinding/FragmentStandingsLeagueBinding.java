/*
 * Binds the fragment_standings_league layout, whose ConstraintLayout root holds a plain divider
 * View and a RecyclerView. The inflate overloads inflate the layout unattached, attach it to the
 * parent only on request, and pass the root to bind. bind resolves both children by id in a fixed
 * order and throws on the first absent one, so callers get either a fully populated binding or an
 * exception.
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

public final class FragmentStandingsLeagueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View leagueDivider;

  @NonNull
  public final RecyclerView leagueRecyclerView;

  private FragmentStandingsLeagueBinding(@NonNull ConstraintLayout rootView,
      @NonNull View leagueDivider, @NonNull RecyclerView leagueRecyclerView) {
    this.rootView = rootView;
    this.leagueDivider = leagueDivider;
    this.leagueRecyclerView = leagueRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStandingsLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStandingsLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_standings_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStandingsLeagueBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The divider is checked before the list, so when both ids are missing only leagueDivider is
      // named in the exception.
      id = R.id.leagueDivider;
      View leagueDivider = rootView.findViewById(id);
      if (leagueDivider == null) {
        break missingId;
      }

      id = R.id.leagueRecyclerView;
      RecyclerView leagueRecyclerView = rootView.findViewById(id);
      if (leagueRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, matching the getRoot return
      // type.
      return new FragmentStandingsLeagueBinding((ConstraintLayout) rootView, leagueDivider,
          leagueRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
