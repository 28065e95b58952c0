/*
 * Binds layout_standings_table_left, a LinearLayout root with a heading TextView, an ImageView, an
 * inner LinearLayout, a rank TextView and three divider views. The divider ids are the same ones
 * the score table's right-hand binding uses, so the ids alone do not tell which layout a view came
 * from; the binding class does. Callers use either inflate method or bind an existing root, and
 * every path ends in bind, which checks seven ids in order.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class LayoutStandingsTableLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leftTableHeadingTextView;

  @NonNull
  public final ImageView leftTableImageView;

  /**
   * A child LinearLayout, separate from the root LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout leftTableLinearLayout;

  @NonNull
  public final TextView leftTableRankTextView;

  /**
   * The three dividers are plain Views, so bind accepts any view type under these ids.
   */
  @NonNull
  public final View scoreDetailDivider;

  @NonNull
  public final View scoreDetailDividerBottom;

  @NonNull
  public final View scoreDetailDividerTop;

  private LayoutStandingsTableLeftBinding(@NonNull LinearLayout rootView,
      @NonNull TextView leftTableHeadingTextView, @NonNull ImageView leftTableImageView,
      @NonNull LinearLayout leftTableLinearLayout, @NonNull TextView leftTableRankTextView,
      @NonNull View scoreDetailDivider, @NonNull View scoreDetailDividerBottom,
      @NonNull View scoreDetailDividerTop) {
    this.rootView = rootView;
    this.leftTableHeadingTextView = leftTableHeadingTextView;
    this.leftTableImageView = leftTableImageView;
    this.leftTableLinearLayout = leftTableLinearLayout;
    this.leftTableRankTextView = leftTableRankTextView;
    this.scoreDetailDivider = scoreDetailDivider;
    this.scoreDetailDividerBottom = scoreDetailDividerBottom;
    this.scoreDetailDividerTop = scoreDetailDividerTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStandingsTableLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStandingsTableLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached; a given parent only lends layout parameters here.
    View root = inflater.inflate(R.layout.layout_standings_table_left, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, from the heading to the top divider. Only the first missing id
   * reaches the exception, so restoring one view can reveal the next missing one.
   */
  @NonNull
  public static LayoutStandingsTableLeftBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      TextView leftTableHeadingTextView = rootView.findViewById(R.id.leftTableHeadingTextView);
      if (leftTableHeadingTextView == null) {
        id = R.id.leftTableHeadingTextView;
        break missingId;
      }
      ImageView leftTableImageView = rootView.findViewById(R.id.leftTableImageView);
      if (leftTableImageView == null) {
        id = R.id.leftTableImageView;
        break missingId;
      }
      LinearLayout leftTableLinearLayout = rootView.findViewById(R.id.leftTableLinearLayout);
      if (leftTableLinearLayout == null) {
        id = R.id.leftTableLinearLayout;
        break missingId;
      }
      TextView leftTableRankTextView = rootView.findViewById(R.id.leftTableRankTextView);
      if (leftTableRankTextView == null) {
        id = R.id.leftTableRankTextView;
        break missingId;
      }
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
      // All seven lookups passed. The cast to LinearLayout throws ClassCastException if the
      // supplied root is of another type.
      return new LayoutStandingsTableLeftBinding((LinearLayout) rootView, leftTableHeadingTextView,
          leftTableImageView, leftTableLinearLayout, leftTableRankTextView, scoreDetailDivider,
          scoreDetailDividerBottom, scoreDetailDividerTop);
    }
    // For example, a layout lacking only the rank TextView passes three lookups and reports the
    // name of R.id.leftTableRankTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
