/*
 * Gives typed access to the views of the vod media controller layout, rooted at a
 * BrightcoveControlBar. The inflate overloads build the tree detached, optionally add it to the
 * parent, and pass the root to bind. bind casts the root first, then finds nine children by id in
 * a fixed order. The private constructor is reached only when all are found, and the first missing
 * one ends the call with a NullPointerException that names its resource.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;

import com.brightcove.player.mediacontroller.BrightcoveControlBar;
import com.brightcove.player.mediacontroller.BrightcoveSeekBar;
import com.brideria.nesnplayer.R;

public final class LayoutMediaControllerVodBinding implements ViewBinding {
  @NonNull
  private final BrightcoveControlBar rootView;

  /**
   * The same object as the root; bind assigns it from rootView without any lookup.
   */
  @NonNull
  public final BrightcoveControlBar brightcoveControlBar;

  @NonNull
  public final Button captions;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageButton fullScreenIcon;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final ImageButton moreActionsIcon;

  @NonNull
  public final Button play;

  @NonNull
  public final BrightcoveSeekBar seekBar;

  @NonNull
  public final TextView timeSeparator;

  /**
   * Private, so bind is the only caller, and every argument has already passed its null check.
   */
  private LayoutMediaControllerVodBinding(@NonNull BrightcoveControlBar rootView,
      @NonNull BrightcoveControlBar brightcoveControlBar, @NonNull Button captions,
      @NonNull TextView currentTime, @NonNull TextView endTime,
      @NonNull ImageButton fullScreenIcon, @NonNull MediaRouteButton mediaRouteButton,
      @NonNull ImageButton moreActionsIcon, @NonNull Button play, @NonNull BrightcoveSeekBar seekBar,
      @NonNull TextView timeSeparator) {
    this.rootView = rootView;
    this.brightcoveControlBar = brightcoveControlBar;
    this.captions = captions;
    this.currentTime = currentTime;
    this.endTime = endTime;
    this.fullScreenIcon = fullScreenIcon;
    this.mediaRouteButton = mediaRouteButton;
    this.moreActionsIcon = moreActionsIcon;
    this.play = play;
    this.seekBar = seekBar;
    this.timeSeparator = timeSeparator;
  }

  @Override
  @NonNull
  public BrightcoveControlBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaControllerVodBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent gives the root no container-based layout parameters and skips
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaControllerVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if any, only informs the root's layout parameters;
    // attaching happens just below.
    View root = inflater.inflate(R.layout.layout_media_controller_vod, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMediaControllerVodBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps out of this block to the throw, with id left at the id that failed.
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException even when
      // every child exists.
      BrightcoveControlBar brightcoveControlBar = (BrightcoveControlBar) rootView;

      id = R.id.captions;
      Button captions = (Button) rootView.findViewById(id);
      if (captions == null) {
        break missingId;
      }

      id = R.id.current_time;
      TextView currentTime = (TextView) rootView.findViewById(id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = (TextView) rootView.findViewById(id);
      if (endTime == null) {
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

      id = R.id.more_actions_icon;
      ImageButton moreActionsIcon = (ImageButton) rootView.findViewById(id);
      if (moreActionsIcon == null) {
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

      id = R.id.time_separator;
      TextView timeSeparator = (TextView) rootView.findViewById(id);
      if (timeSeparator == null) {
        break missingId;
      }

      // rootView is cast again for the root field, the same object as brightcoveControlBar.
      return new LayoutMediaControllerVodBinding((BrightcoveControlBar) rootView,
          brightcoveControlBar, captions, currentTime, endTime, fullScreenIcon, mediaRouteButton,
          moreActionsIcon, play, seekBar, timeSeparator);
    }
    // getResourceName yields the package:type/name form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
