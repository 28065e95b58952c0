/*
 * Holds typed references to four child views of the team_scores_item layout: a score view, a
 * schedule view, a divider and an inner ConstraintLayout, all under a ConstraintLayout root.
 * Either inflate overload builds the tree and passes it to bind. bind looks up each child inside
 * the root and fails on the first one that is absent, so every public field is set once and is
 * never null after construction.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;
import com.brideria.nesnplayer.ui.main.scores.views.ScoreScheduleView;
import com.brideria.nesnplayer.ui.main.scores.views.ScoreView;

public final class TeamScoresItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View scoreDivider;

  @NonNull
  public final ScoreScheduleView scoreScheduleItem;

  @NonNull
  public final ConstraintLayout scoreTeamConstraintLayout;

  @NonNull
  public final ScoreView scoreTeamItem;

  private TeamScoresItemBinding(@NonNull ConstraintLayout rootView, @NonNull View scoreDivider,
      @NonNull ScoreScheduleView scoreScheduleItem,
      @NonNull ConstraintLayout scoreTeamConstraintLayout, @NonNull ScoreView scoreTeamItem) {
    this.rootView = rootView;
    this.scoreDivider = scoreDivider;
    this.scoreScheduleItem = scoreScheduleItem;
    this.scoreTeamConstraintLayout = scoreTeamConstraintLayout;
    this.scoreTeamItem = scoreTeamItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamScoresItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamScoresItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the parent's
    // type; the explicit addView below then attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.team_scores_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamScoresItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this block with its id set when it fails, so the code after the
    // block runs only on failure; a complete tree returns from inside the block and skips the
    // throw.
    missingId: {
      View scoreDivider = rootView.findViewById(R.id.score_divider);
      if (scoreDivider == null) {
        id = R.id.score_divider;
        break missingId;
      }

      ScoreScheduleView scoreScheduleItem = rootView.findViewById(R.id.score_schedule_item);
      if (scoreScheduleItem == null) {
        id = R.id.score_schedule_item;
        break missingId;
      }

      ConstraintLayout scoreTeamConstraintLayout = rootView.findViewById(R.id.scoreTeamConstraintLayout);
      if (scoreTeamConstraintLayout == null) {
        id = R.id.scoreTeamConstraintLayout;
        break missingId;
      }

      ScoreView scoreTeamItem = rootView.findViewById(R.id.score_team_item);
      if (scoreTeamItem == null) {
        id = R.id.score_team_item;
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new TeamScoresItemBinding((ConstraintLayout) rootView, scoreDivider,
          scoreScheduleItem, scoreTeamConstraintLayout, scoreTeamItem);
    }
    // getResourceName turns the int id into its full resource name for the message; only the first
    // absent view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
