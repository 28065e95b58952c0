/*
 * Wraps the activity_splash layout together with the SplashViewPager found beneath its root; the
 * root ConstraintLayout also serves as splashContent. inflate creates the layout and hands it to
 * bind. bind returns a binding only when the pager exists and otherwise throws with the missing
 * id's resource name.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;
import com.brideria.nesnplayer.ui.splash.helpers.SplashViewPager;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout splashContent;

  @NonNull
  public final SplashViewPager splashPager;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout splashContent, @NonNull SplashViewPager splashPager) {
    this.rootView = rootView;
    this.splashContent = splashContent;
    this.splashPager = splashPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout is never attached twice. When attachToParent is true,
    // the explicit addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // splashContent is the root view itself, so splashContent and getRoot return the same
      // object. The cast fails with ClassCastException for any other root type.
      ConstraintLayout splashContent = (ConstraintLayout) rootView;

      id = R.id.splashPager;
      SplashViewPager splashPager = rootView.findViewById(id);
      if (splashPager == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, splashContent, splashPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
