/*
 * Binds the activity_manage_tv_provider layout. inflate parses it and defers to bind, which wraps
 * the included action bar with CustomActionBarBinding.bind and finds the container FrameLayout.
 * The ConstraintLayout root is reused as a third field. A missing id ends bind with a
 * NullPointerException naming that id.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class ActivityManageTvProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomActionBarBinding manageTvProviderActionBar;

  @NonNull
  public final FrameLayout manageTvProviderContainerFrameLayout;

  /**
   * The same object as rootView, exposed under a layout-specific name; bind performs no lookup for
   * it.
   */
  @NonNull
  public final ConstraintLayout manageTvProviderRootConstraintLayout;

  private ActivityManageTvProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomActionBarBinding manageTvProviderActionBar,
      @NonNull FrameLayout manageTvProviderContainerFrameLayout,
      @NonNull ConstraintLayout manageTvProviderRootConstraintLayout) {
    this.rootView = rootView;
    this.manageTvProviderActionBar = manageTvProviderActionBar;
    this.manageTvProviderContainerFrameLayout = manageTvProviderContainerFrameLayout;
    this.manageTvProviderRootConstraintLayout = manageTvProviderRootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageTvProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageTvProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attachment happens below. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_manage_tv_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageTvProviderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.manage_tv_provider_action_bar;
      View manageTvProviderActionBar = rootView.findViewById(id);
      if (manageTvProviderActionBar == null) {
        break missingId;
      }
      CustomActionBarBinding binding_manageTvProviderActionBar = CustomActionBarBinding.bind(manageTvProviderActionBar);

      id = R.id.manage_tv_provider_container_frame_layout;
      FrameLayout manageTvProviderContainerFrameLayout = rootView.findViewById(id);
      if (manageTvProviderContainerFrameLayout == null) {
        break missingId;
      }

      // This is not a findViewById lookup, so it can never trigger the missing-view path; only a
      // root of another type makes it fail, with ClassCastException.
      ConstraintLayout manageTvProviderRootConstraintLayout = (ConstraintLayout) rootView;

      return new ActivityManageTvProviderBinding((ConstraintLayout) rootView,
          binding_manageTvProviderActionBar, manageTvProviderContainerFrameLayout,
          manageTvProviderRootConstraintLayout);
    }
    // Reached through either break, with id set to the action bar id or the container id,
    // whichever was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
