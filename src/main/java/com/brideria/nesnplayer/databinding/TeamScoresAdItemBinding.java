/*
 * Wraps the root of the team_scores_ad_item layout, whose root is a ScoreAdView, so callers get a
 * typed handle without lookups. Both inflate overloads build the view tree and hand it to bind,
 * which only checks and casts the root; no child views are looked up.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;
import com.brideria.nesnplayer.ui.main.scores.views.ScoreAdView;

public final class TeamScoresAdItemBinding implements ViewBinding {
  @NonNull
  private final ScoreAdView rootView;

  private TeamScoresAdItemBinding(@NonNull ScoreAdView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScoreAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamScoresAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamScoresAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply, and attaching is done by the addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.team_scores_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamScoresAdItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TeamScoresAdItemBinding((ScoreAdView) rootView);
  }
}
