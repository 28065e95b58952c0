/*
 * Builds and holds typed references to the child views of a score detail's game summary layout, so
 * that callers never look them up by ID themselves. Both inflate overloads create the view tree
 * and then pass its root to bind. bind finds each required child under that root and builds the
 * binding only when every one is present. If one is missing, it throws an exception that names the
 * first absent ID. getRoot returns the RelativeLayout root, and the caller adds that root to the
 * screen.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class LayoutScoreDetailGameSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View scoreDetailDivider;

  @NonNull
  public final TextView scoreDetailGameSummary;

  @NonNull
  public final RecyclerView scoreDetailSummaryRecyclerView;

  private LayoutScoreDetailGameSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull View scoreDetailDivider, @NonNull TextView scoreDetailGameSummary,
      @NonNull RecyclerView scoreDetailSummaryRecyclerView) {
    this.rootView = rootView;
    this.scoreDetailDivider = scoreDetailDivider;
    this.scoreDetailGameSummary = scoreDetailGameSummary;
    this.scoreDetailSummaryRecyclerView = scoreDetailSummaryRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScoreDetailGameSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the parent null and does not attach, so the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScoreDetailGameSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters that suit that parent. False stops
    // it from attaching here, because attaching is handled on the next lines.
    View root = inflater.inflate(R.layout.layout_score_detail_game_summary, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScoreDetailGameSummaryBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID that is being looked up. When a lookup returns null, the break leaves
    // this block, and the code below can then name that exact view. Lookups run in field order, so
    // only the first missing ID is reported.
    missingId: {
      id = R.id.scoreDetailDivider;
      View scoreDetailDivider = rootView.findViewById(id);
      if (scoreDetailDivider == null) {
        break missingId;
      }

      id = R.id.scoreDetailGameSummary;
      TextView scoreDetailGameSummary = rootView.findViewById(id);
      if (scoreDetailGameSummary == null) {
        break missingId;
      }

      id = R.id.scoreDetailSummaryRecyclerView;
      RecyclerView scoreDetailSummaryRecyclerView = rootView.findViewById(id);
      if (scoreDetailSummaryRecyclerView == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if bind is given a root that is not a RelativeLayout.
      return new LayoutScoreDetailGameSummaryBinding((RelativeLayout) rootView, scoreDetailDivider,
          scoreDetailGameSummary, scoreDetailSummaryRecyclerView);
    }
    // getResourceName turns the int ID into its package:type/entry name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
