/*
 * Binds the activity_manage_account layout: a ConstraintLayout root holding an included action bar
 * and a FrameLayout container. bind finds the action bar view and wraps it with
 * CustomActionBarBinding.bind, then finds the container. If an id is not found, it throws with the
 * resource name of the first missing id.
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

public final class ActivityManageAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested holder, not a view: it is built from the view found under signOut_action_bar rather
   * than stored as that view.
   */
  @NonNull
  public final CustomActionBarBinding signOutActionBar;

  @NonNull
  public final FrameLayout signOutContainer;

  private ActivityManageAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomActionBarBinding signOutActionBar, @NonNull FrameLayout signOutContainer) {
    this.rootView = rootView;
    this.signOutActionBar = signOutActionBar;
    this.signOutContainer = signOutContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_manage_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.signOut_action_bar;
      View signOutActionBar = rootView.findViewById(id);
      if (signOutActionBar == null) {
        break missingId;
      }
      // Runs before the container lookup, so if the included view is present but the container is
      // not, the nested holder is built and then discarded when the method throws.
      CustomActionBarBinding binding_signOutActionBar = CustomActionBarBinding.bind(signOutActionBar);

      id = R.id.signOut_container;
      FrameLayout signOutContainer = rootView.findViewById(id);
      if (signOutContainer == null) {
        break missingId;
      }

      return new ActivityManageAccountBinding((ConstraintLayout) rootView, binding_signOutActionBar,
          signOutContainer);
    }
    // id still holds whichever of the two ids was being searched at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
