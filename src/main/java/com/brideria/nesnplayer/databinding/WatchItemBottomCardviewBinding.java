/*
 * Exposes the nine child views of the watch_item_bottom_cardview layout under its CardView root.
 * They are a LinearProgressIndicator, text views for league, team, description and length, a
 * middle-dot text, a more-actions image, the video image and a RelativeLayout named
 * videoThumbnail. Either inflate overload builds the tree and calls bind, which looks up every
 * child by id in a fixed order. bind returns a binding only when all nine are found, and otherwise
 * throws with the first absent id.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.brideria.nesnplayer.R;

public final class WatchItemBottomCardviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearProgressIndicator continuousPlaybackProgress;

  @NonNull
  public final AppCompatTextView leagueName;

  @NonNull
  public final AppCompatTextView middleDot;

  @NonNull
  public final AppCompatImageView moreActions;

  @NonNull
  public final AppCompatTextView teamName;

  @NonNull
  public final TextView videoDesc;

  @NonNull
  public final ImageView videoImageView;

  @NonNull
  public final TextView videoLength;

  @NonNull
  public final RelativeLayout videoThumbnail;

  /**
   * The constructor is private, so only bind creates instances, after every argument has been
   * found non-null.
   */
  private WatchItemBottomCardviewBinding(@NonNull CardView rootView,
      @NonNull LinearProgressIndicator continuousPlaybackProgress,
      @NonNull AppCompatTextView leagueName, @NonNull AppCompatTextView middleDot,
      @NonNull AppCompatImageView moreActions, @NonNull AppCompatTextView teamName,
      @NonNull TextView videoDesc, @NonNull ImageView videoImageView,
      @NonNull TextView videoLength, @NonNull RelativeLayout videoThumbnail) {
    this.rootView = rootView;
    this.continuousPlaybackProgress = continuousPlaybackProgress;
    this.leagueName = leagueName;
    this.middleDot = middleDot;
    this.moreActions = moreActions;
    this.teamName = teamName;
    this.videoDesc = videoDesc;
    this.videoImageView = videoImageView;
    this.videoLength = videoLength;
    this.videoThumbnail = videoThumbnail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchItemBottomCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes yield no layout params and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchItemBottomCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; the addView below attaches when asked and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.watch_item_bottom_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchItemBottomCardviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers only this root and its descendants, so ids such as league_name that
      // UpNextVideoBinding also uses resolve within this tree alone.
      LinearProgressIndicator continuousPlaybackProgress = rootView.findViewById(R.id.continuous_playback_progress);
      if (continuousPlaybackProgress == null) {
        id = R.id.continuous_playback_progress;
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

      // A view with this id that is not an AppCompatImageView makes this assignment throw
      // ClassCastException instead of yielding null.
      AppCompatImageView moreActions = rootView.findViewById(R.id.more_actions);
      if (moreActions == null) {
        id = R.id.more_actions;
        break missingId;
      }

      AppCompatTextView teamName = rootView.findViewById(R.id.team_name);
      if (teamName == null) {
        id = R.id.team_name;
        break missingId;
      }

      TextView videoDesc = rootView.findViewById(R.id.video_desc);
      if (videoDesc == null) {
        id = R.id.video_desc;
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

      RelativeLayout videoThumbnail = rootView.findViewById(R.id.video_thumbnail);
      if (videoThumbnail == null) {
        id = R.id.video_thumbnail;
        break missingId;
      }

      // This cast throws ClassCastException unless the layout's root is a CardView.
      return new WatchItemBottomCardviewBinding((CardView) rootView, continuousPlaybackProgress,
          leagueName, middleDot, moreActions, teamName, videoDesc, videoImageView, videoLength,
          videoThumbnail);
    }
    // Reached only after a failed lookup; the resource name tells which of the nine views the
    // layout lacks, checked in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
