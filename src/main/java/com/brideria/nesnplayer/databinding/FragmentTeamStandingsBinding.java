/*
 * Wraps the fragment_team_standings layout: a ConstraintLayout root containing a
 * ScoreTeamViewPager and a Material TabLayout. Construction goes through inflate, which inflates
 * unattached, optionally adds the root to the parent, and delegates to bind. bind can also be
 * called directly on a root that is already inflated. The pager and the tab strip are only exposed
 * as fields; nothing here connects the tabs to the pager.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.brideria.nesnplayer.R;
import com.brideria.nesnplayer.ui.main.scores.teamscores.helpers.ScoreTeamViewPager;

public final class FragmentTeamStandingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScoreTeamViewPager teamStandingsPager;

  @NonNull
  public final TabLayout teamStandingsTab;

  private FragmentTeamStandingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScoreTeamViewPager teamStandingsPager, @NonNull TabLayout teamStandingsTab) {
    this.rootView = rootView;
    this.teamStandingsPager = teamStandingsPager;
    this.teamStandingsTab = teamStandingsTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps control of attaching in this method; if the flag
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_team_standings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamStandingsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.team_standings_pager;
      // findViewById is generic, so its result is assigned as ScoreTeamViewPager without an
      // explicit cast; a view with this id but of another class fails with ClassCastException
      // instead of being reported as missing.
      ScoreTeamViewPager teamStandingsPager = rootView.findViewById(id);
      if (teamStandingsPager == null) {
        break missingId;
      }

      id = R.id.team_standings_tab;
      TabLayout teamStandingsTab = rootView.findViewById(id);
      if (teamStandingsTab == null) {
        break missingId;
      }

      // Root is cast to ConstraintLayout, which fails if the layout's root element is of another
      // type.
      return new FragmentTeamStandingsBinding((ConstraintLayout) rootView, teamStandingsPager,
          teamStandingsTab);
    }
    // id names whichever lookup broke out of the block, e.g. team_standings_tab when the pager was
    // found but the tab strip was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
