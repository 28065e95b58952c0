/*
 * Wraps a category card view that is already inflated, with one final field per child, so a card
 * can be filled without repeated lookups. Only bind is offered: the caller inflates the card
 * itself and passes its root, which must be a ConstraintLayout. bind checks the eight children in
 * order and throws on the first that is absent, so a successful return means every field is
 * non-null.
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
 * Binding of a category video card (layout_category_item_card_view): image with length and lock,
 * description, league and team with the dot between them, and the more-actions button.
 */
public final class CategoryItemCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final TextView videoLength;

  @NonNull
  public final ImageView lockedImage;

  @NonNull
  public final TextView videoDesc;

  @NonNull
  public final TextView leagueName;

  @NonNull
  public final TextView middleDot;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final ImageView moreActions;

  private CategoryItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView videoImage,
      @NonNull TextView videoLength, @NonNull ImageView lockedImage, @NonNull TextView videoDesc,
      @NonNull TextView leagueName, @NonNull TextView middleDot, @NonNull TextView teamName,
      @NonNull ImageView moreActions) {
    this.rootView = rootView;
    this.videoImage = videoImage;
    this.videoLength = videoLength;
    this.lockedImage = lockedImage;
    this.videoDesc = videoDesc;
    this.leagueName = leagueName;
    this.middleDot = middleDot;
    this.teamName = teamName;
    this.moreActions = moreActions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemCardBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each findViewById lets a break leave the unresolved id behind. For
    // example, if league_name is absent the block stops there, and the message names league_name
    // even when later views are also missing.
    missingId: {
      id = R.id.video_image;
      ImageView videoImage = rootView.findViewById(id);
      if (videoImage == null) {
        break missingId;
      }
      id = R.id.video_length;
      TextView videoLength = rootView.findViewById(id);
      if (videoLength == null) {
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
      id = R.id.league_name;
      TextView leagueName = rootView.findViewById(id);
      if (leagueName == null) {
        break missingId;
      }
      id = R.id.middle_dot;
      TextView middleDot = rootView.findViewById(id);
      if (middleDot == null) {
        break missingId;
      }
      id = R.id.team_name;
      TextView teamName = rootView.findViewById(id);
      if (teamName == null) {
        break missingId;
      }
      id = R.id.more_actions;
      ImageView moreActions = rootView.findViewById(id);
      if (moreActions == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the card's root is not a ConstraintLayout; the null
      // checks above do not test the root's type.
      return new CategoryItemCardBinding((ConstraintLayout) rootView, videoImage, videoLength,
          lockedImage, videoDesc, leagueName, middleDot, teamName, moreActions);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view is missing in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
