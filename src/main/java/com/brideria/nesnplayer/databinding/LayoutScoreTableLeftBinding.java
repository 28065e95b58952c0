/*
 * Binds the left column of the score table, a LinearLayout containing a heading TextView and three
 * divider views, to typed final fields. inflate creates the column root, attaches it if asked, and
 * passes it to bind. bind looks up the heading and then the three dividers, stopping at the first
 * that is absent. On success it hands all four to the private constructor.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class LayoutScoreTableLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leftTableHeadingTextView;

  /**
   * The three divider fields differ only by ID. Each must be a distinct view in the layout, or
   * bind will fail on the one whose ID is missing.
   */
  @NonNull
  public final View scoreDetailDivider;

  @NonNull
  public final View scoreDetailDividerBottom;

  @NonNull
  public final View scoreDetailDividerTop;

  private LayoutScoreTableLeftBinding(@NonNull LinearLayout rootView,
      @NonNull TextView leftTableHeadingTextView, @NonNull View scoreDetailDivider,
      @NonNull View scoreDetailDividerBottom, @NonNull View scoreDetailDividerTop) {
    this.rootView = rootView;
    this.leftTableHeadingTextView = leftTableHeadingTextView;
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
  public static LayoutScoreTableLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached, so the caller decides which container holds the column.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScoreTableLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new LinearLayout itself, which bind then expects as
    // its root.
    View root = inflater.inflate(R.layout.layout_score_table_left, parent, false);
    // When this flag is true, parent has to be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScoreTableLeftBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks is heading, divider, bottom divider, top divider. Only the first missing
    // one is reported.
    missingId: {
      id = R.id.leftTableHeadingTextView;
      TextView leftTableHeadingTextView = rootView.findViewById(id);
      if (leftTableHeadingTextView == null) {
        break missingId;
      }

      id = R.id.scoreDetailDivider;
      View scoreDetailDivider = rootView.findViewById(id);
      if (scoreDetailDivider == null) {
        break missingId;
      }

      id = R.id.scoreDetailDividerBottom;
      View scoreDetailDividerBottom = rootView.findViewById(id);
      if (scoreDetailDividerBottom == null) {
        break missingId;
      }

      id = R.id.scoreDetailDividerTop;
      View scoreDetailDividerTop = rootView.findViewById(id);
      if (scoreDetailDividerTop == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and the four views are passed in the same order as
      // the fields.
      return new LayoutScoreTableLeftBinding((LinearLayout) rootView, leftTableHeadingTextView,
          scoreDetailDivider, scoreDetailDividerBottom, scoreDetailDividerTop);
    }
    // For example, if scoreDetailDividerBottom is absent, the loop breaks with id set to
    // R.id.scoreDetailDividerBottom. The message then ends with its
    // package:id/scoreDetailDividerBottom name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
