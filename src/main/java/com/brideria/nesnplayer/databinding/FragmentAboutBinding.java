/*
 * Binds the fragment_account layout to typed, final view references. inflate builds the view tree
 * and passes its root to bind, or a caller passes an existing root to bind directly. bind looks up
 * eight descendants by id in a fixed order, wrapping the profile-section include in its own
 * binding on the way. The first id with no matching view ends the work with a NullPointerException
 * naming it, so an instance only exists once every view was found.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class FragmentAboutBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and returned by getRoot; bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buildConstraintLayout;

  @NonNull
  public final TextView buildDetailTextView;

  @NonNull
  public final TextView buildTextView;

  @NonNull
  public final View dividerView;

  /**
   * Holds a nested binding, not a raw View, so the action bar's own children are reached through
   * that object.
   */
  @NonNull
  public final CustomActionBarBinding manageNotificationActionBar;

  @NonNull
  public final ConstraintLayout softwareConstraintLayout;

  @NonNull
  public final TextView softwareDetailTextView;

  @NonNull
  public final TextView softwareTextView;

  /**
   * Private, so instances come only from bind after every lookup has passed its null check.
   */
  private FragmentAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buildConstraintLayout, @NonNull TextView buildDetailTextView,
      @NonNull TextView buildTextView, @NonNull View dividerView,
      @NonNull CustomActionBarBinding manageNotificationActionBar,
      @NonNull ConstraintLayout softwareConstraintLayout, @NonNull TextView softwareDetailTextView,
      @NonNull TextView softwareTextView) {
    this.rootView = rootView;
    this.buildConstraintLayout = buildConstraintLayout;
    this.buildDetailTextView = buildDetailTextView;
    this.buildTextView = buildTextView;
    this.dividerView = dividerView;
    this.manageNotificationActionBar = manageNotificationActionBar;
    this.softwareConstraintLayout = softwareConstraintLayout;
    this.softwareDetailTextView = softwareDetailTextView;
    this.softwareTextView = softwareTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent lets the inflater build layout params for its type, while attaching stays
    // false so the call returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported after the block.
    int id;
    // Any break jumps past the return to the error path, with id still naming the view that
    // failed.
    missingId: {
      id = R.id.buildConstraintLayout;
      ConstraintLayout buildConstraintLayout = rootView.findViewById(R.id.buildConstraintLayout);
      if (buildConstraintLayout == null) {
        break missingId;
      }

      id = R.id.buildDetailTextView;
      TextView buildDetailTextView = rootView.findViewById(R.id.buildDetailTextView);
      if (buildDetailTextView == null) {
        break missingId;
      }

      id = R.id.buildTextView;
      TextView buildTextView = rootView.findViewById(R.id.buildTextView);
      if (buildTextView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = rootView.findViewById(R.id.dividerView);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.manage_notification_action_bar;
      // Found as a plain View, then bound through CustomActionBarBinding.bind before the remaining
      // lookups run.
      View manageNotificationActionBar = rootView.findViewById(R.id.manage_notification_action_bar);
      if (manageNotificationActionBar == null) {
        break missingId;
      }
      CustomActionBarBinding bindingManageNotificationActionBar = CustomActionBarBinding.bind(manageNotificationActionBar);

      id = R.id.softwareConstraintLayout;
      ConstraintLayout softwareConstraintLayout = rootView.findViewById(R.id.softwareConstraintLayout);
      if (softwareConstraintLayout == null) {
        break missingId;
      }

      id = R.id.softwareDetailTextView;
      TextView softwareDetailTextView = rootView.findViewById(R.id.softwareDetailTextView);
      if (softwareDetailTextView == null) {
        break missingId;
      }

      id = R.id.softwareTextView;
      TextView softwareTextView = rootView.findViewById(R.id.softwareTextView);
      if (softwareTextView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentAboutBinding((ConstraintLayout) rootView, buildConstraintLayout,
          buildDetailTextView, buildTextView, dividerView, bindingManageNotificationActionBar,
          softwareConstraintLayout, softwareDetailTextView, softwareTextView);
    }
    // Turns the numeric id into its package:type/entry name for the message; if buildTextView is
    // absent, the first two lookups pass, its name is reported, and the five views after it are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
