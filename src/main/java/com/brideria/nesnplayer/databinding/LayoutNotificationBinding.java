/*
 * Gives typed access to the views of the notification layout: an action bar, three switches, a
 * header and four separators. Both inflate overloads inflate detached, attach only on request, and
 * pass the root to bind. bind looks up each child by id in a fixed order and wraps the action bar
 * view through CustomActionBarBinding.bind right after finding it. It calls the private
 * constructor only once all are present; the first absent view ends it with a NullPointerException
 * naming that resource.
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

public final class LayoutNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built from the view found under manage_notification_action_bar, not the raw view itself.
   */
  @NonNull
  public final CustomActionBarBinding manageNotificationActionBar;

  @NonNull
  public final SwitchMaterial switchFinalScore;

  @NonNull
  public final SwitchMaterial switchLiveGames;

  @NonNull
  public final SwitchMaterial switchTeamNews;

  @NonNull
  public final MaterialTextView txtNotificationHeader;

  @NonNull
  public final View viewFinalSeparator;

  @NonNull
  public final View viewHeaderSeparator;

  @NonNull
  public final View viewLiveSeparator;

  @NonNull
  public final View viewTeamSeparator;

  /**
   * Private; bind calls it only after each lookup has returned a view.
   */
  private LayoutNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomActionBarBinding manageNotificationActionBar,
      @NonNull SwitchMaterial switchFinalScore, @NonNull SwitchMaterial switchLiveGames,
      @NonNull SwitchMaterial switchTeamNews, @NonNull MaterialTextView txtNotificationHeader,
      @NonNull View viewFinalSeparator, @NonNull View viewHeaderSeparator,
      @NonNull View viewLiveSeparator, @NonNull View viewTeamSeparator) {
    this.rootView = rootView;
    this.manageNotificationActionBar = manageNotificationActionBar;
    this.switchFinalScore = switchFinalScore;
    this.switchLiveGames = switchLiveGames;
    this.switchTeamNews = switchTeamNews;
    this.txtNotificationHeader = txtNotificationHeader;
    this.viewFinalSeparator = viewFinalSeparator;
    this.viewHeaderSeparator = viewHeaderSeparator;
    this.viewLiveSeparator = viewLiveSeparator;
    this.viewTeamSeparator = viewTeamSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a given parent only supplies layout parameters, and the add
    // happens below when requested.
    View root = inflater.inflate(R.layout.layout_notification, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks to the throw below; id keeps the id just tried, which is the name
    // reported.
    missingId: {
      id = R.id.manage_notification_action_bar;
      View manageNotificationActionBar = rootView.findViewById(id);
      if (manageNotificationActionBar == null) {
        break missingId;
      }
      // Runs before the switches are looked up, so an error raised inside
      // CustomActionBarBinding.bind surfaces ahead of any missing switch.
      CustomActionBarBinding binding_manageNotificationActionBar = CustomActionBarBinding.bind(manageNotificationActionBar);

      id = R.id.switchFinalScore;
      SwitchMaterial switchFinalScore = (SwitchMaterial) rootView.findViewById(id);
      if (switchFinalScore == null) {
        break missingId;
      }

      id = R.id.switchLiveGames;
      SwitchMaterial switchLiveGames = (SwitchMaterial) rootView.findViewById(id);
      if (switchLiveGames == null) {
        break missingId;
      }

      id = R.id.switchTeamNews;
      SwitchMaterial switchTeamNews = (SwitchMaterial) rootView.findViewById(id);
      if (switchTeamNews == null) {
        break missingId;
      }

      id = R.id.txt_notification_header;
      MaterialTextView txtNotificationHeader = (MaterialTextView) rootView.findViewById(id);
      if (txtNotificationHeader == null) {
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

      id = R.id.view_live_separator;
      View viewLiveSeparator = rootView.findViewById(id);
      if (viewLiveSeparator == null) {
        break missingId;
      }

      id = R.id.view_team_separator;
      View viewTeamSeparator = rootView.findViewById(id);
      if (viewTeamSeparator == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root; any other type fails here with ClassCastException, after
      // all lookups succeed.
      return new LayoutNotificationBinding((ConstraintLayout) rootView,
          binding_manageNotificationActionBar, switchFinalScore, switchLiveGames, switchTeamNews,
          txtNotificationHeader, viewFinalSeparator, viewHeaderSeparator, viewLiveSeparator,
          viewTeamSeparator);
    }
    // The numeric id becomes its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
