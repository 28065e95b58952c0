/*
 * Provides typed access to a team heading row in the score detail screen: a team image, a team
 * name, a nested RelativeLayout container and a divider. inflate creates the RelativeLayout root,
 * attaches it only on request, and hands it to bind. bind resolves the four child IDs in order and
 * fails fast on the first one that is absent.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class LayoutScoreDetailTeamHeadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View scoreDetailDivider;

  /**
   * The field is typed RelativeLayout, matching the cast done in bind, so the view found under
   * this ID must be a RelativeLayout at run time.
   */
  @NonNull
  public final RelativeLayout scoreDetailTeamConstraintLayout;

  @NonNull
  public final ImageView scoreDetailTeamImageView;

  @NonNull
  public final TextView scoreDetailTeamName;

  private LayoutScoreDetailTeamHeadingBinding(@NonNull RelativeLayout rootView,
      @NonNull View scoreDetailDivider,
      @NonNull RelativeLayout scoreDetailTeamConstraintLayout,
      @NonNull ImageView scoreDetailTeamImageView, @NonNull TextView scoreDetailTeamName) {
    this.rootView = rootView;
    this.scoreDetailDivider = scoreDetailDivider;
    this.scoreDetailTeamConstraintLayout = scoreDetailTeamConstraintLayout;
    this.scoreDetailTeamImageView = scoreDetailTeamImageView;
    this.scoreDetailTeamName = scoreDetailTeamName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScoreDetailTeamHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScoreDetailTeamHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView separately gives the same result
    // as attaching during inflation. It also keeps the returned root as the inflated view rather
    // than the parent.
    View root = inflater.inflate(R.layout.layout_score_detail_team_heading, parent, false);
    // A true flag with a null parent makes addView throw, so callers who attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScoreDetailTeamHeadingBinding bind(@NonNull View rootView) {
    int id;
    // Each step below stores the next ID in id before searching for it. As a result, after any
    // break, id identifies the view that could not be found.
    missingId: {
      id = R.id.scoreDetailDivider;
      View scoreDetailDivider = rootView.findViewById(id);
      if (scoreDetailDivider == null) {
        break missingId;
      }

      id = R.id.scoreDetailTeamConstraintLayout;
      // findViewById returns a type that is inferred from the assignment. A view of a different
      // class under this ID therefore throws a ClassCastException here rather than causing a
      // break.
      RelativeLayout scoreDetailTeamConstraintLayout = rootView.findViewById(id);
      if (scoreDetailTeamConstraintLayout == null) {
        break missingId;
      }

      id = R.id.scoreDetailTeamImageView;
      ImageView scoreDetailTeamImageView = rootView.findViewById(id);
      if (scoreDetailTeamImageView == null) {
        break missingId;
      }

      id = R.id.scoreDetailTeamName;
      TextView scoreDetailTeamName = rootView.findViewById(id);
      if (scoreDetailTeamName == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast to succeed.
      return new LayoutScoreDetailTeamHeadingBinding((RelativeLayout) rootView, scoreDetailDivider,
          scoreDetailTeamConstraintLayout, scoreDetailTeamImageView, scoreDetailTeamName);
    }
    // For example, if scoreDetailTeamName is absent, the message reads "Missing required view with
    // ID: " followed by that ID's package:id/scoreDetailTeamName name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
