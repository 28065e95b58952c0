/*
 * Wraps the shows_item layout, a LinearLayout row for one program entry. It gives typed access to
 * the row's image, video container, detail area, league colour strip, info and live badges,
 * program name, lock image, play button and time. inflate creates the row and passes it to bind.
 * bind checks all ten child ids in a fixed order and stops at the first that findViewById cannot
 * resolve, so a returned binding always holds ten non-null views. The private constructor only
 * stores them; nothing here sets text, images or listeners.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class ShowsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView brightcoveImageView;

  @NonNull
  public final RelativeLayout brightcoveVideoLayout;

  @NonNull
  public final RelativeLayout dataDetailLayout;

  /**
   * Typed only as View, so callers can change its background or visibility but get no
   * widget-specific methods.
   */
  @NonNull
  public final View leagueColorView;

  /**
   * Holds an ImageView, as does leagueLiveTextView, so both take drawables rather than text.
   */
  @NonNull
  public final ImageView leagueInfoTextView;

  @NonNull
  public final ImageView leagueLiveTextView;

  @NonNull
  public final TextView leagueProgramNameTextview;

  @NonNull
  public final ImageView mediaRouteLockedImageView;

  /**
   * An ImageButton, so it can take a click listener and an image at once.
   */
  @NonNull
  public final ImageButton playImgButton;

  @NonNull
  public final TextView programTime;

  private ShowsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView brightcoveImageView,
      @NonNull RelativeLayout brightcoveVideoLayout, @NonNull RelativeLayout dataDetailLayout,
      @NonNull View leagueColorView, @NonNull ImageView leagueInfoTextView,
      @NonNull ImageView leagueLiveTextView, @NonNull TextView leagueProgramNameTextview,
      @NonNull ImageView mediaRouteLockedImageView, @NonNull ImageButton playImgButton,
      @NonNull TextView programTime) {
    this.rootView = rootView;
    this.brightcoveImageView = brightcoveImageView;
    this.brightcoveVideoLayout = brightcoveVideoLayout;
    this.dataDetailLayout = dataDetailLayout;
    this.leagueColorView = leagueColorView;
    this.leagueInfoTextView = leagueInfoTextView;
    this.leagueLiveTextView = leagueLiveTextView;
    this.leagueProgramNameTextview = leagueProgramNameTextview;
    this.mediaRouteLockedImageView = mediaRouteLockedImageView;
    this.playImgButton = playImgButton;
    this.programTime = programTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row gets no layout params from a container and is not attached. Only the
    // three-argument form with a parent keeps the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the root gets parent's layout params without being added.
    // Attaching happens only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.shows_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowsItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the view that was missing.
    // If both league_color_view and program_time are absent, the message names league_color_view
    // because it is checked first.
    missingId: {
      id = R.id.brightcove_imageView;
      ImageView brightcoveImageView = rootView.findViewById(id);
      if (brightcoveImageView == null) {
        break missingId;
      }

      id = R.id.brightcove_video_layout;
      RelativeLayout brightcoveVideoLayout = rootView.findViewById(id);
      if (brightcoveVideoLayout == null) {
        break missingId;
      }

      id = R.id.data_detail_layout;
      RelativeLayout dataDetailLayout = rootView.findViewById(id);
      if (dataDetailLayout == null) {
        break missingId;
      }

      id = R.id.league_color_view;
      View leagueColorView = rootView.findViewById(id);
      if (leagueColorView == null) {
        break missingId;
      }

      id = R.id.league_info_textView;
      ImageView leagueInfoTextView = rootView.findViewById(id);
      if (leagueInfoTextView == null) {
        break missingId;
      }

      id = R.id.league_live_textView;
      ImageView leagueLiveTextView = rootView.findViewById(id);
      if (leagueLiveTextView == null) {
        break missingId;
      }

      id = R.id.league_program_name_textview;
      TextView leagueProgramNameTextview = rootView.findViewById(id);
      if (leagueProgramNameTextview == null) {
        break missingId;
      }

      id = R.id.media_route_locked_image_view;
      ImageView mediaRouteLockedImageView = rootView.findViewById(id);
      if (mediaRouteLockedImageView == null) {
        break missingId;
      }

      id = R.id.play_imgButton;
      ImageButton playImgButton = rootView.findViewById(id);
      if (playImgButton == null) {
        break missingId;
      }

      id = R.id.program_time;
      TextView programTime = rootView.findViewById(id);
      if (programTime == null) {
        break missingId;
      }

      // The root cast runs only after all ten lookups succeed. It throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ShowsItemBinding((LinearLayout) rootView, brightcoveImageView,
          brightcoveVideoLayout, dataDetailLayout, leagueColorView, leagueInfoTextView,
          leagueLiveTextView, leagueProgramNameTextview, mediaRouteLockedImageView, playImgButton,
          programTime);
    }
    // Maps the numeric id back to a name such as package:id/play_imgButton for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
