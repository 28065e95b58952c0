/*
 * Binds the activity_media_player layout, whose ConstraintLayout root holds two ImageButtons, a
 * TextView and a BrightcoveExoPlayerVideoView. bind looks up four views by id and reuses the root
 * as landscapeMediaPlayerRootConstraintLayout. It fails fast with a NullPointerException naming
 * the first absent id. The inflate overloads only produce the view tree and delegate to bind.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.brideria.nesnplayer.R;

public final class ActivityMediaPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chromecastText;

  @NonNull
  public final ImageButton fullScreenIcon;

  /**
   * Declared as the library's BrightcoveExoPlayerVideoView type, so the view under this id must be
   * that class or a subclass. findViewById's generic result is cast on assignment, and a view of a
   * different type throws ClassCastException there.
   */
  @NonNull
  public final BrightcoveExoPlayerVideoView landscapeMediaPlayerBrightcoveVideoView;

  /**
   * Same object as rootView; bind casts the root instead of searching for an id.
   */
  @NonNull
  public final ConstraintLayout landscapeMediaPlayerRootConstraintLayout;

  @NonNull
  public final ImageButton playButtonChromecast;

  private ActivityMediaPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chromecastText, @NonNull ImageButton fullScreenIcon,
      @NonNull BrightcoveExoPlayerVideoView landscapeMediaPlayerBrightcoveVideoView,
      @NonNull ConstraintLayout landscapeMediaPlayerRootConstraintLayout,
      @NonNull ImageButton playButtonChromecast) {
    this.rootView = rootView;
    this.chromecastText = chromecastText;
    this.fullScreenIcon = fullScreenIcon;
    this.landscapeMediaPlayerBrightcoveVideoView = landscapeMediaPlayerBrightcoveVideoView;
    this.landscapeMediaPlayerRootConstraintLayout = landscapeMediaPlayerRootConstraintLayout;
    this.playButtonChromecast = playButtonChromecast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the check below so the parent can still supply layout parameters;
    // with attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_media_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chromecast_text;
      TextView chromecastText = rootView.findViewById(id);
      if (chromecastText == null) {
        break missingId;
      }

      id = R.id.full_screen_icon;
      ImageButton fullScreenIcon = rootView.findViewById(id);
      if (fullScreenIcon == null) {
        break missingId;
      }

      id = R.id.landscape_media_player_brightcove_video_view;
      BrightcoveExoPlayerVideoView landscapeMediaPlayerBrightcoveVideoView = rootView.findViewById(id);
      if (landscapeMediaPlayerBrightcoveVideoView == null) {
        break missingId;
      }

      // Placed between lookups, this cast leaves id at the video view's id and never takes the
      // missing-view path.
      ConstraintLayout landscapeMediaPlayerRootConstraintLayout = (ConstraintLayout) rootView;

      // This is the last lookup: if only this view is absent, the three views above were found for
      // nothing and the message names play_button_chromecast.
      id = R.id.play_button_chromecast;
      ImageButton playButtonChromecast = rootView.findViewById(id);
      if (playButtonChromecast == null) {
        break missingId;
      }

      return new ActivityMediaPlayerBinding((ConstraintLayout) rootView, chromecastText,
          fullScreenIcon, landscapeMediaPlayerBrightcoveVideoView,
          landscapeMediaPlayerRootConstraintLayout, playButtonChromecast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
