/*
 * Holds references to the views of the activity_onboard layout so callers need no repeated
 * lookups. inflate creates the layout and passes its root to bind. bind finds the page indicator
 * and the OnBoardViewPager under that root and stores them with the root in final fields. If
 * either child is missing, bind throws instead of returning, so a returned instance always carries
 * non-null views.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;
import com.brideria.nesnplayer.ui.onboarding.helpers.OnBoardViewPager;

public final class ActivityOnboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout onboardPageIndicator;

  @NonNull
  public final OnBoardViewPager onboardPager;

  private ActivityOnboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout onboardPageIndicator, @NonNull OnBoardViewPager onboardPager) {
    this.rootView = rootView;
    this.onboardPageIndicator = onboardPageIndicator;
    this.onboardPager = onboardPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params.
    // Attaching happens separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_onboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.onboard_page_indicator;
      LinearLayout onboardPageIndicator = rootView.findViewById(id);
      if (onboardPageIndicator == null) {
        break missingId;
      }

      id = R.id.onboard_pager;
      OnBoardViewPager onboardPager = rootView.findViewById(id);
      if (onboardPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityOnboardBinding((ConstraintLayout) rootView, onboardPageIndicator,
          onboardPager);
    }
    // Example: if the indicator is found but the pager is not, id still holds R.id.onboard_pager
    // here, so the message ends with a name of the form package:id/onboard_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
