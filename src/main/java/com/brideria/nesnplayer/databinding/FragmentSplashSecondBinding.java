/*
 * Holds typed references to the views of the fragment_splash_second layout: a FrameLayout root, an
 * ImageView and a ConstraintLayout Guideline. Either inflate overload inflates the layout
 * unattached, adds the root to the parent only when asked, and then passes the root to bind. bind
 * resolves each child by id and builds the instance. The constructor is private, so these static
 * methods are the only way to get a binding, and every field is set once.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class FragmentSplashSecondBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView slantTwoImg;

  @NonNull
  public final Guideline splashGuideline;

  private FragmentSplashSecondBinding(@NonNull FrameLayout rootView, @NonNull ImageView slantTwoImg,
      @NonNull Guideline splashGuideline) {
    this.rootView = rootView;
    this.slantTwoImg = slantTwoImg;
    this.splashGuideline = splashGuideline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater build the root's layout
    // params from that parent without attaching it; a true flag then requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.fragment_splash_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashSecondBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.slant_two_img;
      ImageView slantTwoImg = rootView.findViewById(id);
      if (slantTwoImg == null) {
        break missingId;
      }

      id = R.id.splash_guideline;
      Guideline splashGuideline = rootView.findViewById(id);
      if (splashGuideline == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout; any other root type throws
      // ClassCastException here instead of a missing-view error.
      return new FragmentSplashSecondBinding((FrameLayout) rootView, slantTwoImg,
          splashGuideline);
    }
    // id still holds the lookup that failed, e.g. R.id.splash_guideline when the ImageView was
    // found but the Guideline was not; getResourceName turns it into a package:type/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
