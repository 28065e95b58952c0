/*
 * Inflates the onboarding screen layout and keeps its ConstraintLayout root and one ImageView. The
 * inflate overloads build the tree and pass it to bind. bind checks the image id under the root
 * and throws with the resource name if the image is absent.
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

public final class FragmentOnboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView slantRedDoubleImg;

  private FragmentOnboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView slantRedDoubleImg) {
    this.rootView = rootView;
    this.slantRedDoubleImg = slantRedDoubleImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation gives bind the layout root; the parent is added to only on request and
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_onboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, reports its resource name.
    int id;
    // With one lookup, a break can only mean the image is missing, so id names it.
    missingId: {
      id = R.id.slant_red_double_img;
      ImageView slantRedDoubleImg = rootView.findViewById(id);
      if (slantRedDoubleImg == null) {
        break missingId;
      }

      // The cast runs after the image is found and throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentOnboardBinding((ConstraintLayout) rootView, slantRedDoubleImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
