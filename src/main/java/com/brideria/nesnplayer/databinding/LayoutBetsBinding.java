/*
 * Gives typed access to the views of the bets layout. Both inflate overloads build the view tree
 * and pass its root to bind. bind finds each required child by id, wraps the action bar view
 * through CustomActionBarBinding.bind, and only then calls the private constructor. If any child
 * is absent, bind throws a NullPointerException naming that resource, so no binding is ever built
 * with a looked-up view missing.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.brideria.nesnplayer.R;

public final class LayoutBetsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomActionBarBinding manageNotificationActionBar;

  @NonNull
  public final SwitchMaterial switchBets;

  @NonNull
  public final MaterialTextView txtBetsHeader;

  @NonNull
  public final View viewFinalSeparator;

  @NonNull
  public final View viewHeaderSeparator;

  private LayoutBetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomActionBarBinding manageNotificationActionBar,
      @NonNull SwitchMaterial switchBets, @NonNull MaterialTextView txtBetsHeader,
      @NonNull View viewFinalSeparator, @NonNull View viewHeaderSeparator) {
    this.rootView = rootView;
    this.manageNotificationActionBar = manageNotificationActionBar;
    this.switchBets = switchBets;
    this.txtBetsHeader = txtBetsHeader;
    this.viewFinalSeparator = viewFinalSeparator;
    this.viewHeaderSeparator = viewHeaderSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBetsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout parameters for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only shapes the root's layout parameters,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_bets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBetsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the throw. id still holds the id just
    // tried, so the message names the first missing view.
    missingId: {
      id = R.id.manage_notification_action_bar;
      View manageNotificationActionBar = rootView.findViewById(id);
      if (manageNotificationActionBar == null) {
        break missingId;
      }
      CustomActionBarBinding binding_manageNotificationActionBar = CustomActionBarBinding.bind(manageNotificationActionBar);

      id = R.id.switchBets;
      SwitchMaterial switchBets = (SwitchMaterial) rootView.findViewById(id);
      if (switchBets == null) {
        break missingId;
      }

      id = R.id.txt_bets_header;
      MaterialTextView txtBetsHeader = (MaterialTextView) rootView.findViewById(id);
      if (txtBetsHeader == null) {
        break missingId;
      }

      id = R.id.view_final_separator;
      View viewFinalSeparator = rootView.findViewById(id);
      if (viewFinalSeparator == null) {
        break missingId;
      }

      id = R.id.view_header_separator;
      View viewHeaderSeparator = rootView.findViewById(id);
      if (viewHeaderSeparator == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root fails here with
      // ClassCastException instead.
      return new LayoutBetsBinding((ConstraintLayout) rootView, binding_manageNotificationActionBar,
          switchBets, txtBetsHeader, viewFinalSeparator, viewHeaderSeparator);
    }
    // getResourceName gives the package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
