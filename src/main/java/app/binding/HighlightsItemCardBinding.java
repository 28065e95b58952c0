/*
 * Wraps an inflated highlights card so its five children can be set without further lookups.
 * Callers inflate the card themselves and pass its ConstraintLayout root to bind. bind checks the
 * children in order and throws on the first one that is absent, so every field of a returned
 * binding is non-null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

/**
 * Binding of a highlights card (layout_hightlights_item_card_view): image with lock, the game's
 * description, its date and its final or overtime label.
 */
public final class HighlightsItemCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final ImageView lockedImage;

  @NonNull
  public final TextView videoDesc;

  @NonNull
  public final TextView videoDate;

  @NonNull
  public final TextView overtime;

  private HighlightsItemCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView videoImage, @NonNull ImageView lockedImage, @NonNull TextView videoDesc,
      @NonNull TextView videoDate, @NonNull TextView overtime) {
    this.rootView = rootView;
    this.videoImage = videoImage;
    this.lockedImage = lockedImage;
    this.videoDesc = videoDesc;
    this.videoDate = videoDate;
    this.overtime = overtime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighlightsItemCardBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so after a break it still names the view that failed.
    // With video_date absent, the message names video_date and overtime is never checked.
    missingId: {
      id = R.id.video_image;
      ImageView videoImage = rootView.findViewById(id);
      if (videoImage == null) {
        break missingId;
      }
      id = R.id.locked_image;
      ImageView lockedImage = rootView.findViewById(id);
      if (lockedImage == null) {
        break missingId;
      }
      id = R.id.video_desc;
      TextView videoDesc = rootView.findViewById(id);
      if (videoDesc == null) {
        break missingId;
      }
      id = R.id.video_date;
      TextView videoDate = rootView.findViewById(id);
      if (videoDate == null) {
        break missingId;
      }
      id = R.id.overtime;
      TextView overtime = rootView.findViewById(id);
      if (overtime == null) {
        break missingId;
      }
      // Casting the root throws ClassCastException when the card's root view is not a
      // ConstraintLayout.
      return new HighlightsItemCardBinding((ConstraintLayout) rootView, videoImage, lockedImage,
          videoDesc, videoDate, overtime);
    }
    // The resource name, not the raw integer, goes into the message so the failing id can be read
    // at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
