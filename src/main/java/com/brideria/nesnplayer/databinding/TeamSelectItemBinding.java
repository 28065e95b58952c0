/*
 * Binds the team_select_item layout: a ConstraintLayout root exposed both through getRoot and as
 * itemView, plus two ImageViews looked up by id. inflate builds the tree and bind fills the
 * fields, throwing on the first image view that is absent.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class TeamSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final ImageView teamSelectCircle;

  @NonNull
  public final ImageView teamSelectIndicator;

  private TeamSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemView, @NonNull ImageView teamSelectCircle,
      @NonNull ImageView teamSelectIndicator) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.teamSelectCircle = teamSelectCircle;
    this.teamSelectIndicator = teamSelectIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is left to the addView below.
    View root = inflater.inflate(R.layout.team_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamSelectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // itemView is the root object itself, cast rather than looked up, so it cannot be absent and
      // getRoot and itemView return the same view. A root of any other type throws
      // ClassCastException here, before any lookup.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      ImageView teamSelectCircle = rootView.findViewById(R.id.team_select_circle);
      if (teamSelectCircle == null) {
        id = R.id.team_select_circle;
        break missingId;
      }

      // This is checked after the circle, so if both are absent the message names
      // team_select_circle.
      ImageView teamSelectIndicator = rootView.findViewById(R.id.team_select_indicator);
      if (teamSelectIndicator == null) {
        id = R.id.team_select_indicator;
        break missingId;
      }

      return new TeamSelectItemBinding((ConstraintLayout) rootView, itemView, teamSelectCircle,
          teamSelectIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
