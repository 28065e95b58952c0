/*
 * Binds a ScoreRoundsView and two ScoreTeamRoundsView children that layout_score_team_item places
 * into an existing parent. The only inflate method adds the layout's content to the given parent
 * and then binds against that parent. As a result, getRoot returns the caller's container rather
 * than a separate root view.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;
import com.brideria.nesnplayer.ui.main.scores.views.ScoreRoundsView;
import com.brideria.nesnplayer.ui.main.scores.views.ScoreTeamRoundsView;

import java.util.Objects;

public final class LayoutScoreTeamItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ScoreRoundsView scoreRoundsConstraintLayout;

  @NonNull
  public final ScoreTeamRoundsView scoreTeamConstraintLayout1;

  @NonNull
  public final ScoreTeamRoundsView scoreTeamConstraintLayout2;

  private LayoutScoreTeamItemBinding(@NonNull View rootView,
      @NonNull ScoreRoundsView scoreRoundsConstraintLayout,
      @NonNull ScoreTeamRoundsView scoreTeamConstraintLayout1,
      @NonNull ScoreTeamRoundsView scoreTeamConstraintLayout2) {
    this.rootView = rootView;
    this.scoreRoundsConstraintLayout = scoreRoundsConstraintLayout;
    this.scoreTeamConstraintLayout1 = scoreTeamConstraintLayout1;
    this.scoreTeamConstraintLayout2 = scoreTeamConstraintLayout2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScoreTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the inflated content has no other place to go; a null parent
    // fails here with a NullPointerException whose message is parent.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this two-argument inflate attaches the content to parent, so the
    // lookups in bind search the whole subtree of parent.
    inflater.inflate(R.layout.layout_score_team_item, parent);
    // bind gets parent because no root of this layout's own was returned to bind against.
    return bind(parent);
  }

  @NonNull
  public static LayoutScoreTeamItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      ScoreRoundsView scoreRoundsConstraintLayout = rootView.findViewById(R.id.scoreRoundsConstraintLayout);
      if (scoreRoundsConstraintLayout == null) {
        id = R.id.scoreRoundsConstraintLayout;
        break missingId;
      }
      ScoreTeamRoundsView scoreTeamConstraintLayout1 = rootView.findViewById(R.id.scoreTeamConstraintLayout1);
      if (scoreTeamConstraintLayout1 == null) {
        id = R.id.scoreTeamConstraintLayout1;
        break missingId;
      }
      ScoreTeamRoundsView scoreTeamConstraintLayout2 = rootView.findViewById(R.id.scoreTeamConstraintLayout2);
      if (scoreTeamConstraintLayout2 == null) {
        id = R.id.scoreTeamConstraintLayout2;
        break missingId;
      }
      // All three lookups succeeded. No cast is needed, because the root is kept as a plain View.
      return new LayoutScoreTeamItemBinding(rootView, scoreRoundsConstraintLayout,
          scoreTeamConstraintLayout1, scoreTeamConstraintLayout2);
    }
    // For example, a parent missing only the second team view passes two checks and reports the
    // name of R.id.scoreTeamConstraintLayout2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
