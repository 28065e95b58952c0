/*
 * Binds a rounds list item whose views are inflated straight into a caller-given parent. It
 * exposes two Guidelines, a date label, a live label and a LinearLayout as typed fields. Unlike
 * the bindings that create their own root, inflate adds the layout's contents to parent, and bind
 * then treats parent itself as the root. The fields therefore refer to views that now live inside
 * the caller's container.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class LayoutScoreRoundsItemBinding implements ViewBinding {
  /**
   * The root is typed as a plain View and is never cast. It is whatever view was passed to bind,
   * which is parent when it comes from inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline guidelineScoreRoundEnd;

  @NonNull
  public final Guideline guidelineScoreRoundStart;

  @NonNull
  public final TextView scoreDateTextView;

  @NonNull
  public final TextView scoreLiveTextView;

  @NonNull
  public final LinearLayout scoreRoundsLinearLayout;

  private LayoutScoreRoundsItemBinding(@NonNull View rootView,
      @NonNull Guideline guidelineScoreRoundEnd, @NonNull Guideline guidelineScoreRoundStart,
      @NonNull TextView scoreDateTextView, @NonNull TextView scoreLiveTextView,
      @NonNull LinearLayout scoreRoundsLinearLayout) {
    this.rootView = rootView;
    this.guidelineScoreRoundEnd = guidelineScoreRoundEnd;
    this.guidelineScoreRoundStart = guidelineScoreRoundStart;
    this.scoreDateTextView = scoreDateTextView;
    this.scoreLiveTextView = scoreLiveTextView;
    this.scoreRoundsLinearLayout = scoreRoundsLinearLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScoreRoundsItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated non-null, but a null is still checked here. A null parent fails
    // immediately with the message "parent" rather than failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated content to parent because the root argument
    // is non-null. That is why no separate addView step is needed.
    inflater.inflate(R.layout.layout_score_rounds_item, parent);
    // Binding starts from parent rather than from the inflated view. findViewById then searches
    // all of parent's descendants, so a view already in parent with the same ID could be returned
    // first.
    return LayoutScoreRoundsItemBinding.bind(parent);
  }

  @NonNull
  public static LayoutScoreRoundsItemBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups follow, each recording its ID in id first, so the exception below can name the
    // first view that was not found.
    missingId: {
      id = R.id.guideline_score_round_end;
      Guideline guidelineScoreRoundEnd = rootView.findViewById(id);
      if (guidelineScoreRoundEnd == null) {
        break missingId;
      }

      id = R.id.guideline_score_round_start;
      Guideline guidelineScoreRoundStart = rootView.findViewById(id);
      if (guidelineScoreRoundStart == null) {
        break missingId;
      }

      id = R.id.scoreDateTextView;
      TextView scoreDateTextView = rootView.findViewById(id);
      if (scoreDateTextView == null) {
        break missingId;
      }

      id = R.id.scoreLiveTextView;
      TextView scoreLiveTextView = rootView.findViewById(id);
      if (scoreLiveTextView == null) {
        break missingId;
      }

      id = R.id.scoreRoundsLinearLayout;
      LinearLayout scoreRoundsLinearLayout = rootView.findViewById(id);
      if (scoreRoundsLinearLayout == null) {
        break missingId;
      }

      // No cast is applied, so bind accepts any View root that contains all five IDs.
      return new LayoutScoreRoundsItemBinding(rootView, guidelineScoreRoundEnd,
          guidelineScoreRoundStart, scoreDateTextView, scoreLiveTextView, scoreRoundsLinearLayout);
    }
    // The failure message uses the resource name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
