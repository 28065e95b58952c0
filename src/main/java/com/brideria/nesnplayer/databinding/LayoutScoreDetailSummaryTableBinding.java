/*
 * Wraps the summary table layout, whose root LinearLayout holds a single ScoreTableView, and
 * exposes that view as a typed field. The inflate overloads build the layout and pass it to bind.
 * bind returns a binding only when the table view is found; otherwise it throws with the view's
 * resource name.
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
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.views.tableView.ScoreTableView;

public final class LayoutScoreDetailSummaryTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScoreTableView scoreTableView;

  private LayoutScoreDetailSummaryTableBinding(@NonNull LinearLayout rootView,
      @NonNull ScoreTableView scoreTableView) {
    this.rootView = rootView;
    this.scoreTableView = scoreTableView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScoreDetailSummaryTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScoreDetailSummaryTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters here. The view is added to parent only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_score_detail_summary_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScoreDetailSummaryTableBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the break path is taken only when scoreTableView is absent under
    // rootView.
    missingId: {
      id = R.id.scoreTableView;
      ScoreTableView scoreTableView = rootView.findViewById(id);
      if (scoreTableView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding any other root type fails with a
      // ClassCastException.
      return new LayoutScoreDetailSummaryTableBinding((LinearLayout) rootView, scoreTableView);
    }
    // For the message, the ID left in id is converted to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
