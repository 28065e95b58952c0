/*
 * Holds typed references to the views of layout_score_table_right, whose LinearLayout root
 * contains three divider views and a ScoreTableRowView. Callers either inflate the layout through
 * one of the two inflate methods or pass a root they already have to bind. Both inflate methods
 * end in bind, which finds each child by id and throws on the first one it cannot find, so a
 * binding that gets built has every field set.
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
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.views.tableView.ScoreTableRowView;

public final class LayoutScoreTableRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View scoreDetailDivider;

  @NonNull
  public final View scoreDetailDividerBottom;

  @NonNull
  public final View scoreDetailDividerTop;

  /**
   * Typed as the score table row view, so if the view under this id is of another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ScoreTableRowView scoreDetailLinearLayout;

  private LayoutScoreTableRightBinding(@NonNull LinearLayout rootView,
      @NonNull View scoreDetailDivider, @NonNull View scoreDetailDividerBottom,
      @NonNull View scoreDetailDividerTop, @NonNull ScoreTableRowView scoreDetailLinearLayout) {
    this.rootView = rootView;
    this.scoreDetailDivider = scoreDetailDivider;
    this.scoreDetailDividerBottom = scoreDetailDividerBottom;
    this.scoreDetailDividerTop = scoreDetailDividerTop;
    this.scoreDetailLinearLayout = scoreDetailLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScoreTableRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout parameters and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScoreTableRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only lends layout parameters,
    // and addView below does the attaching, so bind receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_score_table_right, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScoreTableRightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      View scoreDetailDivider = rootView.findViewById(R.id.scoreDetailDivider);
      if (scoreDetailDivider == null) {
        id = R.id.scoreDetailDivider;
        break missingId;
      }
      View scoreDetailDividerBottom = rootView.findViewById(R.id.scoreDetailDividerBottom);
      if (scoreDetailDividerBottom == null) {
        id = R.id.scoreDetailDividerBottom;
        break missingId;
      }
      View scoreDetailDividerTop = rootView.findViewById(R.id.scoreDetailDividerTop);
      if (scoreDetailDividerTop == null) {
        id = R.id.scoreDetailDividerTop;
        break missingId;
      }
      ScoreTableRowView scoreDetailLinearLayout = rootView.findViewById(R.id.scoreDetailLinearLayout);
      if (scoreDetailLinearLayout == null) {
        id = R.id.scoreDetailLinearLayout;
        break missingId;
      }
      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutScoreTableRightBinding((LinearLayout) rootView, scoreDetailDivider,
          scoreDetailDividerBottom, scoreDetailDividerTop, scoreDetailLinearLayout);
    }
    // For example, if the middle divider is missing, the first lookup passes and the message names
    // R.id.scoreDetailDividerBottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
