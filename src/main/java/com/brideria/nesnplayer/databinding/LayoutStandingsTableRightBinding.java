/*
 * Binds layout_standings_table_right, a LinearLayout root holding three divider views and a
 * StandingsTableRowView. It has the same shape as the score table's right-hand binding but uses
 * standings ids. Both inflate methods create the layout detached, optionally attach it and pass
 * the root to bind. bind resolves the dividers first and the row view last, and throws naming the
 * first id it cannot find.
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
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.views.tableView.StandingsTableRowView;

public final class LayoutStandingsTableRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View standingsDetailDivider;

  @NonNull
  public final View standingsDetailDividerBottom;

  @NonNull
  public final View standingsDetailDividerTop;

  /**
   * Typed as the standings row view; if the view under this id is of another class, the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final StandingsTableRowView standingsDetailLinearLayout;

  private LayoutStandingsTableRightBinding(@NonNull LinearLayout rootView,
      @NonNull View standingsDetailDivider, @NonNull View standingsDetailDividerBottom,
      @NonNull View standingsDetailDividerTop,
      @NonNull StandingsTableRowView standingsDetailLinearLayout) {
    this.rootView = rootView;
    this.standingsDetailDivider = standingsDetailDivider;
    this.standingsDetailDividerBottom = standingsDetailDividerBottom;
    this.standingsDetailDividerTop = standingsDetailDividerTop;
    this.standingsDetailLinearLayout = standingsDetailLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStandingsTableRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStandingsTableRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. With true, the inflater would
    // return parent, and bind would search and cast the parent instead.
    View root = inflater.inflate(R.layout.layout_standings_table_right, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStandingsTableRightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      View standingsDetailDivider = rootView.findViewById(R.id.standingsDetailDivider);
      if (standingsDetailDivider == null) {
        id = R.id.standingsDetailDivider;
        break missingId;
      }
      View standingsDetailDividerBottom = rootView.findViewById(R.id.standingsDetailDividerBottom);
      if (standingsDetailDividerBottom == null) {
        id = R.id.standingsDetailDividerBottom;
        break missingId;
      }
      View standingsDetailDividerTop = rootView.findViewById(R.id.standingsDetailDividerTop);
      if (standingsDetailDividerTop == null) {
        id = R.id.standingsDetailDividerTop;
        break missingId;
      }
      StandingsTableRowView standingsDetailLinearLayout = rootView.findViewById(R.id.standingsDetailLinearLayout);
      if (standingsDetailLinearLayout == null) {
        id = R.id.standingsDetailLinearLayout;
        break missingId;
      }
      // Reached only when all four ids were found. The root must be a LinearLayout for this cast.
      return new LayoutStandingsTableRightBinding((LinearLayout) rootView, standingsDetailDivider,
          standingsDetailDividerBottom, standingsDetailDividerTop, standingsDetailLinearLayout);
    }
    // For example, a root missing only the row view passes the three divider checks and reports
    // the name of R.id.standingsDetailLinearLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
