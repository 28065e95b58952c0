/*
 * Gives typed access to the game leader layout's divider, text view and player RecyclerView. The
 * inflate overloads build the tree detached, attach on request and pass the root to bind. bind
 * finds the three children in order and builds the binding only when all exist. Otherwise it
 * throws a NullPointerException naming the first missing resource.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class LayoutScoreDetailGameLeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View scoreDetailDivider;

  @NonNull
  public final TextView scoreDetailGameLeader;

  @NonNull
  public final RecyclerView scoreDetailPlayerRecyclerView;

  private LayoutScoreDetailGameLeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View scoreDetailDivider, @NonNull TextView scoreDetailGameLeader,
      @NonNull RecyclerView scoreDetailPlayerRecyclerView) {
    this.rootView = rootView;
    this.scoreDetailDivider = scoreDetailDivider;
    this.scoreDetailGameLeader = scoreDetailGameLeader;
    this.scoreDetailPlayerRecyclerView = scoreDetailPlayerRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScoreDetailGameLeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScoreDetailGameLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a non-null parent only informs layout parameters. Attaching
    // follows when asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_score_detail_game_leader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScoreDetailGameLeaderBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out jumps to the throw with id still set to the lookup that returned null.
    missingId: {
      id = R.id.scoreDetailDivider;
      View scoreDetailDivider = rootView.findViewById(id);
      if (scoreDetailDivider == null) {
        break missingId;
      }

      id = R.id.scoreDetailGameLeader;
      TextView scoreDetailGameLeader = (TextView) rootView.findViewById(id);
      if (scoreDetailGameLeader == null) {
        break missingId;
      }

      id = R.id.scoreDetailPlayerRecyclerView;
      RecyclerView scoreDetailPlayerRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (scoreDetailPlayerRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutScoreDetailGameLeaderBinding((ConstraintLayout) rootView, scoreDetailDivider,
          scoreDetailGameLeader, scoreDetailPlayerRecyclerView);
    }
    // Resolves the id to its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
