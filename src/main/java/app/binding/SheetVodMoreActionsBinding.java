package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.brideria.nesnplayer.R;

/**
 * Binding of a video's more-actions sheet (sheet_vod_more_actions): the dislike, like and watch-list rows, each with its icon and label.
 */
public final class SheetVodMoreActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dislikeAction;

  @NonNull
  public final AppCompatImageView dislikeIcon;

  @NonNull
  public final AppCompatTextView dislikeText;

  @NonNull
  public final LinearLayout likeAction;

  @NonNull
  public final AppCompatImageView likeIcon;

  @NonNull
  public final AppCompatTextView likeText;

  @NonNull
  public final LinearLayout watchListEdition;

  @NonNull
  public final AppCompatImageView watchListEditionIcon;

  @NonNull
  public final AppCompatTextView watchListEditionText;

  private SheetVodMoreActionsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout dislikeAction, @NonNull AppCompatImageView dislikeIcon, @NonNull AppCompatTextView dislikeText, @NonNull LinearLayout likeAction, @NonNull AppCompatImageView likeIcon, @NonNull AppCompatTextView likeText, @NonNull LinearLayout watchListEdition, @NonNull AppCompatImageView watchListEditionIcon, @NonNull AppCompatTextView watchListEditionText) {
    this.rootView = rootView;
    this.dislikeAction = dislikeAction;
    this.dislikeIcon = dislikeIcon;
    this.dislikeText = dislikeText;
    this.likeAction = likeAction;
    this.likeIcon = likeIcon;
    this.likeText = likeText;
    this.watchListEdition = watchListEdition;
    this.watchListEditionIcon = watchListEditionIcon;
    this.watchListEditionText = watchListEditionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetVodMoreActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetVodMoreActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_vod_more_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetVodMoreActionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dislike_action;
      LinearLayout dislikeAction = rootView.findViewById(id);
      if (dislikeAction == null) {
        break missingId;
      }
      id = R.id.dislike_icon;
      AppCompatImageView dislikeIcon = rootView.findViewById(id);
      if (dislikeIcon == null) {
        break missingId;
      }
      id = R.id.dislike_text;
      AppCompatTextView dislikeText = rootView.findViewById(id);
      if (dislikeText == null) {
        break missingId;
      }
      id = R.id.like_action;
      LinearLayout likeAction = rootView.findViewById(id);
      if (likeAction == null) {
        break missingId;
      }
      id = R.id.like_icon;
      AppCompatImageView likeIcon = rootView.findViewById(id);
      if (likeIcon == null) {
        break missingId;
      }
      id = R.id.like_text;
      AppCompatTextView likeText = rootView.findViewById(id);
      if (likeText == null) {
        break missingId;
      }
      id = R.id.watch_list_edition;
      LinearLayout watchListEdition = rootView.findViewById(id);
      if (watchListEdition == null) {
        break missingId;
      }
      id = R.id.watch_list_edition_icon;
      AppCompatImageView watchListEditionIcon = rootView.findViewById(id);
      if (watchListEditionIcon == null) {
        break missingId;
      }
      id = R.id.watch_list_edition_text;
      AppCompatTextView watchListEditionText = rootView.findViewById(id);
      if (watchListEditionText == null) {
        break missingId;
      }
      return new SheetVodMoreActionsBinding((ConstraintLayout) rootView, dislikeAction, dislikeIcon, dislikeText, likeAction, likeIcon, likeText, watchListEdition, watchListEditionIcon, watchListEditionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
