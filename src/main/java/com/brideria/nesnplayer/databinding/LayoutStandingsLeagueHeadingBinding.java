/*
 * Binds layout_standings_league_heading, whose ConstraintLayout root holds a divider view and a
 * TextView. The short inflate delegates with no parent. The full inflate creates the layout
 * detached, adds the root to the parent only on request, then hands the root to bind, which looks
 * up the divider before the text view.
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

public final class LayoutStandingsLeagueHeadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View leagueDivider;

  @NonNull
  public final TextView leagueTextView;

  private LayoutStandingsLeagueHeadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View leagueDivider, @NonNull TextView leagueTextView) {
    this.rootView = rootView;
    this.leagueDivider = leagueDivider;
    this.leagueTextView = leagueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStandingsLeagueHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent supplies layout parameters, and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStandingsLeagueHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout's own root, which bind needs for
    // its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.layout_standings_league_heading, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStandingsLeagueHeadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      View leagueDivider = rootView.findViewById(R.id.leagueDivider);
      if (leagueDivider == null) {
        id = R.id.leagueDivider;
        break missingId;
      }
      TextView leagueTextView = rootView.findViewById(R.id.leagueTextView);
      if (leagueTextView == null) {
        id = R.id.leagueTextView;
        break missingId;
      }
      // Both lookups succeeded. The cast requires the root, whether inflated or supplied, to be a
      // ConstraintLayout.
      return new LayoutStandingsLeagueHeadingBinding((ConstraintLayout) rootView, leagueDivider,
          leagueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
