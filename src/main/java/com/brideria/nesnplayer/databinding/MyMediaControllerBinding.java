/*
 * Binds the media controller layout, whose root is a Brightcove control bar, to typed fields. The
 * fields cover its buttons, time labels, seek bar, media route button and spacer. inflate builds
 * the bar, optionally attaches it, and passes the root to bind. bind looks up fourteen child IDs
 * one after another in a fixed order, and the first absent one stops the walk and is reported by
 * name. A binding therefore exists only when the layout contains all of them. The root is also
 * stored in the brightcoveControlBar field.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;

import com.brightcove.player.mediacontroller.BrightcoveControlBar;
import com.brightcove.player.mediacontroller.BrightcoveSeekBar;
import com.brideria.nesnplayer.R;

public final class MyMediaControllerBinding implements ViewBinding {
  @NonNull
  private final BrightcoveControlBar rootView;

  @NonNull
  public final Button audioTracks;

  @NonNull
  public final BrightcoveControlBar brightcoveControlBar;

  @NonNull
  public final Button captions;

  @NonNull
  public final AppCompatImageButton close;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final Button fullScreen;

  @NonNull
  public final ImageButton fullScreenIcon;

  @NonNull
  public final Button live;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  /**
   * Typed only as View, so a view of any class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View oneLineSpacer;

  @NonNull
  public final Button play;

  @NonNull
  public final BrightcoveSeekBar seekBar;

  @NonNull
  public final Button thumbsUp;

  @NonNull
  public final TextView timeSeparator;

  private MyMediaControllerBinding(@NonNull BrightcoveControlBar rootView,
      @NonNull Button audioTracks, @NonNull BrightcoveControlBar brightcoveControlBar,
      @NonNull Button captions, @NonNull AppCompatImageButton close,
      @NonNull TextView currentTime, @NonNull TextView endTime, @NonNull Button fullScreen,
      @NonNull ImageButton fullScreenIcon, @NonNull Button live,
      @NonNull MediaRouteButton mediaRouteButton, @NonNull View oneLineSpacer,
      @NonNull Button play, @NonNull BrightcoveSeekBar seekBar, @NonNull Button thumbsUp,
      @NonNull TextView timeSeparator) {
    this.rootView = rootView;
    this.audioTracks = audioTracks;
    this.brightcoveControlBar = brightcoveControlBar;
    this.captions = captions;
    this.close = close;
    this.currentTime = currentTime;
    this.endTime = endTime;
    this.fullScreen = fullScreen;
    this.fullScreenIcon = fullScreenIcon;
    this.live = live;
    this.mediaRouteButton = mediaRouteButton;
    this.oneLineSpacer = oneLineSpacer;
    this.play = play;
    this.seekBar = seekBar;
    this.thumbsUp = thumbsUp;
    this.timeSeparator = timeSeparator;
  }

  @Override
  @NonNull
  public BrightcoveControlBar getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the bar's XML layout params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the bar itself, which bind must
    // cast. Attaching to the parent is a separate step below.
    View root = inflater.inflate(R.layout.my_media_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMediaControllerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break reports exactly the view that was missing
    // and skips all later lookups. For example, if play is present but seek_bar is absent, the
    // message names seek_bar, and thumbs_up and time_separator are never checked.
    missingId: {
      id = R.id.audio_tracks;
      Button audioTracks = rootView.findViewById(id);
      if (audioTracks == null) {
        break missingId;
      }

      // The root cast rather than found. If the layout's root is not a BrightcoveControlBar, this
      // throws a ClassCastException, but only after audio_tracks was found.
      BrightcoveControlBar brightcoveControlBar = (BrightcoveControlBar) rootView;

      id = R.id.captions;
      Button captions = rootView.findViewById(id);
      if (captions == null) {
        break missingId;
      }

      id = R.id.close;
      // The declared type is enforced at assignment. A view with ID close that is not an
      // AppCompatImageButton throws a ClassCastException instead of reporting a missing ID.
      AppCompatImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.current_time;
      TextView currentTime = rootView.findViewById(id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.full_screen;
      Button fullScreen = rootView.findViewById(id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.full_screen_icon;
      ImageButton fullScreenIcon = rootView.findViewById(id);
      if (fullScreenIcon == null) {
        break missingId;
      }

      id = R.id.live;
      Button live = rootView.findViewById(id);
      if (live == null) {
        break missingId;
      }

      id = R.id.media_route_button;
      MediaRouteButton mediaRouteButton = rootView.findViewById(id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.one_line_spacer;
      View oneLineSpacer = rootView.findViewById(id);
      if (oneLineSpacer == null) {
        break missingId;
      }

      id = R.id.play;
      Button play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // Same rule for the Brightcove seek bar: a plain SeekBar or another view under seek_bar
      // would fail the cast here.
      BrightcoveSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.thumbs_up;
      Button thumbsUp = rootView.findViewById(id);
      if (thumbsUp == null) {
        break missingId;
      }

      id = R.id.time_separator;
      TextView timeSeparator = rootView.findViewById(id);
      if (timeSeparator == null) {
        break missingId;
      }

      // The root is cast again for the constructor and is the same object already held in
      // brightcoveControlBar.
      return new MyMediaControllerBinding((BrightcoveControlBar) rootView, audioTracks,
          brightcoveControlBar, captions, close, currentTime, endTime, fullScreen, fullScreenIcon,
          live, mediaRouteButton, oneLineSpacer, play, seekBar, thumbsUp, timeSeparator);
    }
    // id still holds the failed lookup's ID, which is turned into a readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
