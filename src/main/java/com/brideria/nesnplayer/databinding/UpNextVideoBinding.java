/*
 * Collects typed references to the twelve child views of the up_next_video layout under its
 * LinearLayout root. These are text views, two image buttons, an image view and a
 * CustomProgressBar. Both inflate overloads build the tree and call bind, which resolves each
 * child by id in a fixed order. bind either returns a fully populated binding or throws with the
 * first id it could not find. The fields are final and set only in the private constructor, so a
 * binding never holds a partial set of views.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;
import com.brideria.nesnplayer.ui.main.mediaplayer.CustomProgressBar;

public final class UpNextVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelAction;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AppCompatTextView leagueName;

  @NonNull
  public final AppCompatTextView middleDot;

  @NonNull
  public final ImageButton playImgButton;

  @NonNull
  public final CustomProgressBar progressBar;

  @NonNull
  public final AppCompatTextView teamName;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView upNextText;

  @NonNull
  public final ImageView videoImageView;

  @NonNull
  public final TextView videoLength;

  @NonNull
  public final TextView videoTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found.
   */
  private UpNextVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelAction,
      @NonNull ImageButton closeButton, @NonNull AppCompatTextView leagueName,
      @NonNull AppCompatTextView middleDot, @NonNull ImageButton playImgButton,
      @NonNull CustomProgressBar progressBar, @NonNull AppCompatTextView teamName,
      @NonNull TextView timerText, @NonNull TextView upNextText, @NonNull ImageView videoImageView,
      @NonNull TextView videoLength, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.closeButton = closeButton;
    this.leagueName = leagueName;
    this.middleDot = middleDot;
    this.playImgButton = playImgButton;
    this.progressBar = progressBar;
    this.teamName = teamName;
    this.timerText = timerText;
    this.upNextText = upNextText;
    this.videoImageView = videoImageView;
    this.videoLength = videoLength;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpNextVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to produce layout params
    // from, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpNextVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so its layout params apply; the addView below
    // attaches only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.up_next_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpNextVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order; the first null jumps past the return with its id set, so later
      // views are never searched.
      TextView cancelAction = rootView.findViewById(R.id.cancel_action);
      if (cancelAction == null) {
        id = R.id.cancel_action;
        break missingId;
      }

      ImageButton closeButton = rootView.findViewById(R.id.close_button);
      if (closeButton == null) {
        id = R.id.close_button;
        break missingId;
      }

      AppCompatTextView leagueName = rootView.findViewById(R.id.league_name);
      if (leagueName == null) {
        id = R.id.league_name;
        break missingId;
      }

      AppCompatTextView middleDot = rootView.findViewById(R.id.middle_dot);
      if (middleDot == null) {
        id = R.id.middle_dot;
        break missingId;
      }

      ImageButton playImgButton = rootView.findViewById(R.id.play_imgButton);
      if (playImgButton == null) {
        id = R.id.play_imgButton;
        break missingId;
      }

      // findViewById infers CustomProgressBar here, so a view with this id of another class throws
      // ClassCastException at this assignment rather than yielding null.
      CustomProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }

      AppCompatTextView teamName = rootView.findViewById(R.id.team_name);
      if (teamName == null) {
        id = R.id.team_name;
        break missingId;
      }

      TextView timerText = rootView.findViewById(R.id.timer_text);
      if (timerText == null) {
        id = R.id.timer_text;
        break missingId;
      }

      TextView upNextText = rootView.findViewById(R.id.up_next_text);
      if (upNextText == null) {
        id = R.id.up_next_text;
        break missingId;
      }

      ImageView videoImageView = rootView.findViewById(R.id.video_imageView);
      if (videoImageView == null) {
        id = R.id.video_imageView;
        break missingId;
      }

      TextView videoLength = rootView.findViewById(R.id.video_length);
      if (videoLength == null) {
        id = R.id.video_length;
        break missingId;
      }

      TextView videoTitle = rootView.findViewById(R.id.video_title);
      if (videoTitle == null) {
        id = R.id.video_title;
        break missingId;
      }

      // This cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new UpNextVideoBinding((LinearLayout) rootView, cancelAction, closeButton, leagueName,
          middleDot, playImgButton, progressBar, teamName, timerText, upNextText, videoImageView,
          videoLength, videoTitle);
    }
    // Turns the int id into its resource name, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
