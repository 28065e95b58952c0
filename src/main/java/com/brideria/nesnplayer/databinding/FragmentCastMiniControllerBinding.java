/*
 * Binds the fragment_cast_mini_controller layout, whose root is itself one of the exposed views,
 * to typed, final references. inflate creates the tree and calls bind, which can also take an
 * existing root. bind casts the root first, then resolves four ids in a fixed order, building the
 * instance only if all of them found a view. The first missing id ends bind with a
 * NullPointerException naming it.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class FragmentCastMiniControllerBinding implements ViewBinding {
  /**
   * Holds the same object as castMiniControllerRootConstraintLayout, since bind passes the one
   * cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout castMiniControllerRootConstraintLayout;

  @NonNull
  public final ProgressBar miniLoading;

  @NonNull
  public final MediaRouteButton miniMediaRouteButton;

  @NonNull
  public final ImageView miniPlayPause;

  @NonNull
  public final TextView miniTitle;

  /**
   * Private, so only bind creates instances, and only once all four lookups passed.
   */
  private FragmentCastMiniControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout castMiniControllerRootConstraintLayout,
      @NonNull ProgressBar miniLoading, @NonNull MediaRouteButton miniMediaRouteButton,
      @NonNull ImageView miniPlayPause, @NonNull TextView miniTitle) {
    this.rootView = rootView;
    this.castMiniControllerRootConstraintLayout = castMiniControllerRootConstraintLayout;
    this.miniLoading = miniLoading;
    this.miniMediaRouteButton = miniMediaRouteButton;
    this.miniPlayPause = miniPlayPause;
    this.miniTitle = miniTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCastMiniControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCastMiniControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root is returned; a parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_cast_mini_controller, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCastMiniControllerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported after the block.
    int id;
    missingId: {
      // The root needs no lookup or null check, but this cast runs before any id is set, so a root
      // of another class throws ClassCastException first.
      ConstraintLayout castMiniControllerRootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.mini_loading;
      // findViewById also matches the root itself, but only descendants are expected to carry
      // these four ids.
      ProgressBar miniLoading = rootView.findViewById(R.id.mini_loading);
      if (miniLoading == null) {
        break missingId;
      }

      id = R.id.mini_media_route_button;
      MediaRouteButton miniMediaRouteButton = rootView.findViewById(R.id.mini_media_route_button);
      if (miniMediaRouteButton == null) {
        break missingId;
      }

      id = R.id.mini_play_pause;
      ImageView miniPlayPause = rootView.findViewById(R.id.mini_play_pause);
      if (miniPlayPause == null) {
        break missingId;
      }

      id = R.id.mini_title;
      TextView miniTitle = rootView.findViewById(R.id.mini_title);
      if (miniTitle == null) {
        break missingId;
      }

      // The root fills both the private root slot and the public field.
      return new FragmentCastMiniControllerBinding(castMiniControllerRootConstraintLayout,
          castMiniControllerRootConstraintLayout, miniLoading, miniMediaRouteButton, miniPlayPause,
          miniTitle);
    }
    // If, say, mini_play_pause is absent, two lookups pass, that id's name is reported, and
    // mini_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
