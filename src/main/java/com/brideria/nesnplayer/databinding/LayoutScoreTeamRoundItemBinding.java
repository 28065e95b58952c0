/*
 * Binds the eight views of layout_score_team_round_item: two Guidelines, a LinearLayout, a
 * ConstraintLayout, two ImageViews and two TextViews. Its inflate adds the layout's content to a
 * required parent and binds against that parent, which then serves as the root. bind checks the
 * ids in a fixed order and stops at the first one missing, so when several views are absent only
 * the first in that order is reported.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

import java.util.Objects;

public final class LayoutScoreTeamRoundItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Guidelines are looked up like any other child because they carry ids, even though they only
   * position views inside a ConstraintLayout.
   */
  @NonNull
  public final Guideline guidelineScoreTeamEnd;

  @NonNull
  public final Guideline guidelineScoreTeamStart;

  @NonNull
  public final LinearLayout scoreRoundsTeamLinearLayout;

  @NonNull
  public final ConstraintLayout scoreTeamDetailConstraintLayout;

  @NonNull
  public final ImageView scoreTeamImageView;

  @NonNull
  public final TextView scoreTeamNameTextView;

  @NonNull
  public final TextView scoreTeamTextView;

  @NonNull
  public final ImageView scoreWinnerTeamImageView;

  private LayoutScoreTeamRoundItemBinding(@NonNull View rootView,
      @NonNull Guideline guidelineScoreTeamEnd, @NonNull Guideline guidelineScoreTeamStart,
      @NonNull LinearLayout scoreRoundsTeamLinearLayout,
      @NonNull ConstraintLayout scoreTeamDetailConstraintLayout,
      @NonNull ImageView scoreTeamImageView, @NonNull TextView scoreTeamNameTextView,
      @NonNull TextView scoreTeamTextView, @NonNull ImageView scoreWinnerTeamImageView) {
    this.rootView = rootView;
    this.guidelineScoreTeamEnd = guidelineScoreTeamEnd;
    this.guidelineScoreTeamStart = guidelineScoreTeamStart;
    this.scoreRoundsTeamLinearLayout = scoreRoundsTeamLinearLayout;
    this.scoreTeamDetailConstraintLayout = scoreTeamDetailConstraintLayout;
    this.scoreTeamImageView = scoreTeamImageView;
    this.scoreTeamNameTextView = scoreTeamNameTextView;
    this.scoreTeamTextView = scoreTeamTextView;
    this.scoreWinnerTeamImageView = scoreWinnerTeamImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScoreTeamRoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws NullPointerException with the message parent before anything is inflated, so no
    // container is touched when the argument is missing.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this call attaches the content to parent and returns parent, which is
    // why bind is given parent directly.
    inflater.inflate(R.layout.layout_score_team_round_item, parent);
    return bind(parent);
  }

  /**
   * Each lookup searches the subtree of the root. The root itself is never cast, so any View works
   * as long as all eight ids resolve to views of the declared types.
   */
  @NonNull
  public static LayoutScoreTeamRoundItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      Guideline guidelineScoreTeamEnd = rootView.findViewById(R.id.guideline_score_team_end);
      if (guidelineScoreTeamEnd == null) {
        id = R.id.guideline_score_team_end;
        break missingId;
      }
      Guideline guidelineScoreTeamStart = rootView.findViewById(R.id.guideline_score_team_start);
      if (guidelineScoreTeamStart == null) {
        id = R.id.guideline_score_team_start;
        break missingId;
      }
      LinearLayout scoreRoundsTeamLinearLayout = rootView.findViewById(R.id.scoreRoundsTeamLinearLayout);
      if (scoreRoundsTeamLinearLayout == null) {
        id = R.id.scoreRoundsTeamLinearLayout;
        break missingId;
      }
      ConstraintLayout scoreTeamDetailConstraintLayout = rootView.findViewById(R.id.scoreTeamDetailConstraintLayout);
      if (scoreTeamDetailConstraintLayout == null) {
        id = R.id.scoreTeamDetailConstraintLayout;
        break missingId;
      }
      ImageView scoreTeamImageView = rootView.findViewById(R.id.scoreTeamImageView);
      if (scoreTeamImageView == null) {
        id = R.id.scoreTeamImageView;
        break missingId;
      }
      TextView scoreTeamNameTextView = rootView.findViewById(R.id.scoreTeamNameTextView);
      if (scoreTeamNameTextView == null) {
        id = R.id.scoreTeamNameTextView;
        break missingId;
      }
      TextView scoreTeamTextView = rootView.findViewById(R.id.scoreTeamTextView);
      if (scoreTeamTextView == null) {
        id = R.id.scoreTeamTextView;
        break missingId;
      }
      ImageView scoreWinnerTeamImageView = rootView.findViewById(R.id.scoreWinnerTeamImageView);
      if (scoreWinnerTeamImageView == null) {
        id = R.id.scoreWinnerTeamImageView;
        break missingId;
      }
      // Reached only when all eight lookups succeeded, so every field of the binding is non-null.
      return new LayoutScoreTeamRoundItemBinding(rootView, guidelineScoreTeamEnd,
          guidelineScoreTeamStart, scoreRoundsTeamLinearLayout, scoreTeamDetailConstraintLayout,
          scoreTeamImageView, scoreTeamNameTextView, scoreTeamTextView, scoreWinnerTeamImageView);
    }
    // id holds the value set just before the break. For example, if only scoreTeamTextView is
    // missing, the first six lookups pass and the message names R.id.scoreTeamTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
