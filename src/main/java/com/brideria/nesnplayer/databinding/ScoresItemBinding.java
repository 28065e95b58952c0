/*
 * Binds one scores list row: a league header made of an inner ConstraintLayout and a name text, a
 * divider, and a ScoreScheduleView and ScoreView pair. inflate builds the row, optionally adds it
 * to a parent, and calls bind. bind resolves five IDs in order and throws a NullPointerException
 * naming the first absent one. The schedule and team views use the same resource IDs as the detail
 * row binding, so both layouts expose them under the same names.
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
import com.brideria.nesnplayer.ui.main.scores.views.ScoreScheduleView;
import com.brideria.nesnplayer.ui.main.scores.views.ScoreView;

public final class ScoresItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout leagueConstraintLayout;

  @NonNull
  public final TextView leagueName;

  /**
   * Typed only as View, so any view class with ID score_divider passes the lookup.
   */
  @NonNull
  public final View scoreDivider;

  @NonNull
  public final ScoreScheduleView scoreScheduleItem;

  @NonNull
  public final ScoreView scoreTeamItem;

  private ScoresItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout leagueConstraintLayout, @NonNull TextView leagueName,
      @NonNull View scoreDivider, @NonNull ScoreScheduleView scoreScheduleItem,
      @NonNull ScoreView scoreTeamItem) {
    this.rootView = rootView;
    this.leagueConstraintLayout = leagueConstraintLayout;
    this.leagueName = leagueName;
    this.scoreDivider = scoreDivider;
    this.scoreScheduleItem = scoreScheduleItem;
    this.scoreTeamItem = scoreTeamItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoresItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the row's XML layout params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoresItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row itself is returned for bind. The attach happens at addView
    // only when requested, and it fails there if the parent is null.
    View root = inflater.inflate(R.layout.scores_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoresItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first gap. For example, if league_name is missing, the divider and score
    // views are not checked, and league_name is reported.
    missingId: {
      id = R.id.leagueConstraintLayout;
      ConstraintLayout leagueConstraintLayout = rootView.findViewById(id);
      if (leagueConstraintLayout == null) {
        break missingId;
      }

      id = R.id.league_name;
      TextView leagueName = rootView.findViewById(id);
      if (leagueName == null) {
        break missingId;
      }

      id = R.id.score_divider;
      View scoreDivider = rootView.findViewById(id);
      if (scoreDivider == null) {
        break missingId;
      }

      id = R.id.score_schedule_item;
      ScoreScheduleView scoreScheduleItem = rootView.findViewById(id);
      if (scoreScheduleItem == null) {
        break missingId;
      }

      id = R.id.score_team_item;
      ScoreView scoreTeamItem = rootView.findViewById(id);
      if (scoreTeamItem == null) {
        break missingId;
      }

      // The cast runs only after all five children were found. A root that is not a
      // ConstraintLayout then throws a ClassCastException.
      return new ScoresItemBinding((ConstraintLayout) rootView, leagueConstraintLayout, leagueName,
          scoreDivider, scoreScheduleItem, scoreTeamItem);
    }
    // id still holds the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
