/*
 * Binds the nine child views of a landing shelf's default card and exposes them as non-null final
 * fields under a CardView root. The two inflate overloads differ only in whether a parent is
 * supplied, and both end in bind. bind resolves each child in a fixed order and stops at the first
 * absent one with a NullPointerException naming its resource. Several fields are typed as
 * AppCompat or Material views, so the views under those ids must be of those types at runtime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.brideria.nesnplayer.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding of a landing shelf's video card (item_landing_default): thumbnail with lock and duration, title, team and league names, more-actions button and watch progress.
 */
public final class LandingDefaultBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView videoLength;

  @NonNull
  public final TextView videoDesc;

  @NonNull
  public final ImageView videoImageView;

  @NonNull
  public final AppCompatTextView teamName;

  @NonNull
  public final AppCompatTextView middleDot;

  @NonNull
  public final AppCompatTextView leagueName;

  @NonNull
  public final ImageView mediaLockedImageView;

  @NonNull
  public final AppCompatImageView moreActions;

  @NonNull
  public final LinearProgressIndicator continuousPlaybackProgress;

  private LandingDefaultBinding(@NonNull CardView rootView, @NonNull TextView videoLength, @NonNull TextView videoDesc, @NonNull ImageView videoImageView, @NonNull AppCompatTextView teamName, @NonNull AppCompatTextView middleDot, @NonNull AppCompatTextView leagueName, @NonNull ImageView mediaLockedImageView, @NonNull AppCompatImageView moreActions, @NonNull LinearProgressIndicator continuousPlaybackProgress) {
    this.rootView = rootView;
    this.videoLength = videoLength;
    this.videoDesc = videoDesc;
    this.videoImageView = videoImageView;
    this.teamName = teamName;
    this.middleDot = middleDot;
    this.leagueName = leagueName;
    this.mediaLockedImageView = mediaLockedImageView;
    this.moreActions = moreActions;
    this.continuousPlaybackProgress = continuousPlaybackProgress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives a detached card whose root layout attributes are dropped;
    // the three-argument overload given a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so a true value
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_landing_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingDefaultBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break leaves id on the first missing view. For
    // example, a layout lacking media_locked_image_view fails there after the six views before it
    // were found, and more_actions is never checked.
    missingId: {
      id = R.id.video_length;
      TextView videoLength = rootView.findViewById(id);
      if (videoLength == null) {
        break missingId;
      }
      id = R.id.video_desc;
      TextView videoDesc = rootView.findViewById(id);
      if (videoDesc == null) {
        break missingId;
      }
      id = R.id.video_image_view;
      ImageView videoImageView = rootView.findViewById(id);
      if (videoImageView == null) {
        break missingId;
      }
      id = R.id.team_name;
      // findViewById is generic, so a view with this id whose type is not AppCompatTextView throws
      // ClassCastException at this assignment rather than yielding null.
      AppCompatTextView teamName = rootView.findViewById(id);
      if (teamName == null) {
        break missingId;
      }
      id = R.id.middle_dot;
      AppCompatTextView middleDot = rootView.findViewById(id);
      if (middleDot == null) {
        break missingId;
      }
      id = R.id.league_name;
      AppCompatTextView leagueName = rootView.findViewById(id);
      if (leagueName == null) {
        break missingId;
      }
      id = R.id.media_locked_image_view;
      ImageView mediaLockedImageView = rootView.findViewById(id);
      if (mediaLockedImageView == null) {
        break missingId;
      }
      id = R.id.more_actions;
      AppCompatImageView moreActions = rootView.findViewById(id);
      if (moreActions == null) {
        break missingId;
      }
      id = R.id.continuous_playback_progress;
      LinearProgressIndicator continuousPlaybackProgress = rootView.findViewById(id);
      if (continuousPlaybackProgress == null) {
        break missingId;
      }
      // The root cast requires the layout's top-level view to be a CardView.
      return new LandingDefaultBinding((CardView) rootView, videoLength, videoDesc, videoImageView, teamName, middleDot, leagueName, mediaLockedImageView, moreActions, continuousPlaybackProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
