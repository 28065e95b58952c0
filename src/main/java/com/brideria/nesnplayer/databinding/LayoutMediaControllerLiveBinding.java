/*
 * Gives typed access to the views of the live media controller layout, whose root is a
 * BrightcoveControlBar. Inflation builds the tree without attaching it, optionally adds it to the
 * parent, then hands the root to bind. bind looks up each required child in a fixed order and
 * reaches the private constructor only when every one is found. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;

import com.brightcove.player.mediacontroller.BrightcoveControlBar;
import com.brightcove.player.mediacontroller.BrightcoveSeekBar;
import com.brideria.nesnplayer.R;

public final class LayoutMediaControllerLiveBinding implements ViewBinding {
  @NonNull
  private final BrightcoveControlBar rootView;

  @NonNull
  public final Button audioTracks;

  /**
   * Refers to the same object as the root view; bind fills both from rootView.
   */
  @NonNull
  public final BrightcoveControlBar brightcoveControlBar;

  @NonNull
  public final Button captions;

  @NonNull
  public final ImageButton fullScreenIcon;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final View oneLineSpacer;

  @NonNull
  public final Button play;

  @NonNull
  public final BrightcoveSeekBar seekBar;

  @NonNull
  public final Button thumbsUp;

  /**
   * Private and called only from bind, after each lookup has returned a view.
   */
  private LayoutMediaControllerLiveBinding(@NonNull BrightcoveControlBar rootView,
      @NonNull Button audioTracks, @NonNull BrightcoveControlBar brightcoveControlBar,
      @NonNull Button captions, @NonNull ImageButton fullScreenIcon,
      @NonNull MediaRouteButton mediaRouteButton, @NonNull View oneLineSpacer, @NonNull Button play,
      @NonNull BrightcoveSeekBar seekBar, @NonNull Button thumbsUp) {
    this.rootView = rootView;
    this.audioTracks = audioTracks;
    this.brightcoveControlBar = brightcoveControlBar;
    this.captions = captions;
    this.fullScreenIcon = fullScreenIcon;
    this.mediaRouteButton = mediaRouteButton;
    this.oneLineSpacer = oneLineSpacer;
    this.play = play;
    this.seekBar = seekBar;
    this.thumbsUp = thumbsUp;
  }

  @Override
  @NonNull
  public BrightcoveControlBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaControllerLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaControllerLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside inflate; a non-null parent only supplies layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.layout_media_controller_live, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must pass a non-null parent, since it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMediaControllerLiveBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw below with id set to the id just tried, so the error
    // names that view.
    missingId: {
      id = R.id.audio_tracks;
      Button audioTracks = (Button) rootView.findViewById(id);
      if (audioTracks == null) {
        break missingId;
      }

      // The root itself serves as this field, with no lookup. This cast runs only after
      // audio_tracks is found, so a root of another type fails here with ClassCastException.
      BrightcoveControlBar brightcoveControlBar = (BrightcoveControlBar) rootView;

      id = R.id.captions;
      Button captions = (Button) rootView.findViewById(id);
      if (captions == null) {
        break missingId;
      }

      id = R.id.full_screen_icon;
      ImageButton fullScreenIcon = (ImageButton) rootView.findViewById(id);
      if (fullScreenIcon == null) {
        break missingId;
      }

      id = R.id.media_route_button;
      MediaRouteButton mediaRouteButton = (MediaRouteButton) rootView.findViewById(id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.one_line_spacer;
      View oneLineSpacer = rootView.findViewById(id);
      if (oneLineSpacer == null) {
        break missingId;
      }

      id = R.id.play;
      Button play = (Button) rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      BrightcoveSeekBar seekBar = (BrightcoveSeekBar) rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.thumbs_up;
      Button thumbsUp = (Button) rootView.findViewById(id);
      if (thumbsUp == null) {
        break missingId;
      }

      return new LayoutMediaControllerLiveBinding((BrightcoveControlBar) rootView, audioTracks,
          brightcoveControlBar, captions, fullScreenIcon, mediaRouteButton, oneLineSpacer, play,
          seekBar, thumbsUp);
    }
    // Converts the numeric id to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
