/*
 * Binds the player row in a team's score detail list and exposes two Guidelines, a divider, a
 * nested ConstraintLayout, a player image and three text views as typed fields. The path matches
 * the other bindings: inflate builds the layout with a ConstraintLayout root, optionally adds it
 * to a parent, and calls bind. bind walks eight IDs in a fixed order and either constructs the
 * binding or throws for the first ID it cannot find. All fields are final and set once in the
 * private constructor, so a binding always refers to one inflated view tree.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class LayoutScoreDetailTeamPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field names are camelCase forms of resource IDs written with underscores; for example,
   * guide_player_name becomes guidePlayerName.
   */
  @NonNull
  public final Guideline guidePlayerName;

  @NonNull
  public final Guideline guidePlayerStats;

  @NonNull
  public final View scoreDetailDivider;

  @NonNull
  public final ConstraintLayout scoreDetailPlayerConstraintLayout;

  @NonNull
  public final ImageView scoreDetailPlayerImageView;

  @NonNull
  public final TextView scoreDetailPlayerName;

  @NonNull
  public final TextView scoreDetailPlayerScore;

  @NonNull
  public final TextView scoreDetailPlayerScoreDetail;

  /**
   * The constructor is private, so bindings come only from inflate or bind, after every child has
   * been checked for null.
   */
  private LayoutScoreDetailTeamPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidePlayerName, @NonNull Guideline guidePlayerStats,
      @NonNull View scoreDetailDivider,
      @NonNull ConstraintLayout scoreDetailPlayerConstraintLayout,
      @NonNull ImageView scoreDetailPlayerImageView, @NonNull TextView scoreDetailPlayerName,
      @NonNull TextView scoreDetailPlayerScore, @NonNull TextView scoreDetailPlayerScoreDetail) {
    this.rootView = rootView;
    this.guidePlayerName = guidePlayerName;
    this.guidePlayerStats = guidePlayerStats;
    this.scoreDetailDivider = scoreDetailDivider;
    this.scoreDetailPlayerConstraintLayout = scoreDetailPlayerConstraintLayout;
    this.scoreDetailPlayerImageView = scoreDetailPlayerImageView;
    this.scoreDetailPlayerName = scoreDetailPlayerName;
    this.scoreDetailPlayerScore = scoreDetailPlayerScore;
    this.scoreDetailPlayerScoreDetail = scoreDetailPlayerScoreDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScoreDetailTeamPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as passing a null parent and false. The root then gets no
    // parent-derived layout parameters until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScoreDetailTeamPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching. Attaching is done by the flag check below, so the
    // method always returns a binding for the inflated root.
    View root = inflater.inflate(R.layout.layout_score_detail_team_player, parent, false);
    // When this flag is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScoreDetailTeamPlayerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the same order as the constructor's parameters. A break at any step skips
    // the remaining lookups and goes straight to the exception.
    missingId: {
      id = R.id.guide_player_name;
      // Guidelines are looked up by ID like any other view, so a layout that drops either guide
      // fails binding even though guides draw nothing.
      Guideline guidePlayerName = rootView.findViewById(id);
      if (guidePlayerName == null) {
        break missingId;
      }

      id = R.id.guide_player_stats;
      Guideline guidePlayerStats = rootView.findViewById(id);
      if (guidePlayerStats == null) {
        break missingId;
      }

      id = R.id.scoreDetailDivider;
      View scoreDetailDivider = rootView.findViewById(id);
      if (scoreDetailDivider == null) {
        break missingId;
      }

      id = R.id.scoreDetailPlayerConstraintLayout;
      ConstraintLayout scoreDetailPlayerConstraintLayout = rootView.findViewById(id);
      if (scoreDetailPlayerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.scoreDetailPlayerImageView;
      ImageView scoreDetailPlayerImageView = rootView.findViewById(id);
      if (scoreDetailPlayerImageView == null) {
        break missingId;
      }

      id = R.id.scoreDetailPlayerName;
      TextView scoreDetailPlayerName = rootView.findViewById(id);
      if (scoreDetailPlayerName == null) {
        break missingId;
      }

      id = R.id.scoreDetailPlayerScore;
      TextView scoreDetailPlayerScore = rootView.findViewById(id);
      if (scoreDetailPlayerScore == null) {
        break missingId;
      }

      id = R.id.scoreDetailPlayerScoreDetail;
      TextView scoreDetailPlayerScoreDetail = rootView.findViewById(id);
      if (scoreDetailPlayerScoreDetail == null) {
        break missingId;
      }

      // The cast needs the inflated or supplied root to be a ConstraintLayout.
      return new LayoutScoreDetailTeamPlayerBinding((ConstraintLayout) rootView, guidePlayerName,
          guidePlayerStats, scoreDetailDivider, scoreDetailPlayerConstraintLayout,
          scoreDetailPlayerImageView, scoreDetailPlayerName, scoreDetailPlayerScore,
          scoreDetailPlayerScoreDetail);
    }
    // id still holds the last ID that was tried, and that is the missing one. Its resource name
    // becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
