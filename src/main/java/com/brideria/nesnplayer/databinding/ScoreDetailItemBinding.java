/*
 * Binds a score detail row: a ConstraintLayout root containing a ScoreScheduleView and a ScoreView
 * from this app's scores views package. inflate builds the row from its layout, attaches it to a
 * parent only when asked, and passes the root to bind. bind finds the schedule view first and the
 * team view second.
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

public final class ScoreDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScoreScheduleView scoreScheduleItem;

  @NonNull
  public final ScoreView scoreTeamItem;

  private ScoreDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScoreScheduleView scoreScheduleItem, @NonNull ScoreView scoreTeamItem) {
    this.rootView = rootView;
    this.scoreScheduleItem = scoreScheduleItem;
    this.scoreTeamItem = scoreTeamItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the row's XML layout params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the row, not the parent, is returned. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.score_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreDetailItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If score_schedule_item is missing, score_team_item is never looked up, and the message names
    // score_schedule_item.
    missingId: {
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

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException after both
      // lookups have succeeded.
      return new ScoreDetailItemBinding((ConstraintLayout) rootView, scoreScheduleItem,
          scoreTeamItem);
    }
    // id holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
