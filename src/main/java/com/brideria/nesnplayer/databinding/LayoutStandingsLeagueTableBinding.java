/*
 * Wraps layout_standings_league_table, a LinearLayout root containing one StandingsTableView, for
 * callers that inflate it or already hold its root. Both inflate variants end in bind, the only
 * place the child is looked up.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.views.tableView.StandingsTableView;

public final class LayoutStandingsLeagueTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id in bind; if the view under this id is of another class, the assignment there
   * throws ClassCastException.
   */
  @NonNull
  public final StandingsTableView standingsTableView;

  private LayoutStandingsLeagueTableBinding(@NonNull LinearLayout rootView,
      @NonNull StandingsTableView standingsTableView) {
    this.rootView = rootView;
    this.standingsTableView = standingsTableView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStandingsLeagueTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStandingsLeagueTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout parameters only. Attaching is left to the next step, so the
    // returned root is the LinearLayout itself.
    View root = inflater.inflate(R.layout.layout_standings_league_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStandingsLeagueTableBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      StandingsTableView standingsTableView = rootView.findViewById(R.id.standingsTableView);
      // With one required view, a failed lookup always reports the name of
      // R.id.standingsTableView.
      if (standingsTableView == null) {
        id = R.id.standingsTableView;
        break missingId;
      }
      return new LayoutStandingsLeagueTableBinding((LinearLayout) rootView, standingsTableView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
