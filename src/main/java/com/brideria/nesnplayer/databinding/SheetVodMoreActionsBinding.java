/*
 * Wraps the sheet_vod_more_actions layout so callers reach its like, dislike and watch-list rows
 * through typed final fields instead of repeated lookups. Each row is a LinearLayout with an icon
 * and a text. Control runs inflate, then bind, then the private constructor. inflate builds the
 * view tree. bind looks up every required child by id and stops with an exception at the first one
 * that is absent. The constructor only stores the results. The root ConstraintLayout is exposed
 * twice, through getRoot() and through sheetDialog, and both refer to the same object.
 */
package com.brideria.nesnplayer.databinding;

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

public final class SheetVodMoreActionsBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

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

  /**
   * Not looked up by id. bind assigns the root view itself here, so anything changed through
   * sheetDialog also changes what getRoot() returns.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout sheetDialog;

  @NonNull
  public final LinearLayout watchListEdition;

  @NonNull
  public final AppCompatImageView watchListEditionIcon;

  @NonNull
  public final AppCompatTextView watchListEditionText;

  /**
   * Private, so bind is the only way to get an instance. By then bind has already checked every
   * argument against null.
   */
  private SheetVodMoreActionsBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull LinearLayout dislikeAction,
      @NonNull AppCompatImageView dislikeIcon,
      @NonNull AppCompatTextView dislikeText,
      @NonNull LinearLayout likeAction,
      @NonNull AppCompatImageView likeIcon,
      @NonNull AppCompatTextView likeText,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout sheetDialog,
      @NonNull LinearLayout watchListEdition,
      @NonNull AppCompatImageView watchListEditionIcon,
      @NonNull AppCompatTextView watchListEditionText) {
    this.rootView = rootView;
    this.dislikeAction = dislikeAction;
    this.dislikeIcon = dislikeIcon;
    this.dislikeText = dislikeText;
    this.likeAction = likeAction;
    this.likeIcon = likeIcon;
    this.likeText = likeText;
    this.sheetDialog = sheetDialog;
    this.watchListEdition = watchListEdition;
    this.watchListEditionIcon = watchListEditionIcon;
    this.watchListEditionText = watchListEditionText;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetVodMoreActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetVodMoreActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the root still gets layout params built from parent
    // while attaching is done separately below. Passing attachToParent as true with a null parent
    // fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.sheet_vod_more_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetVodMoreActionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the view that
    // was missing. Lookups run in the order shown: if both dislike_icon and like_text are absent,
    // the error names dislike_icon. findViewById also matches the root itself, not only its
    // descendants.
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

      // A cast rather than a lookup. It throws ClassCastException if the layout root is not a
      // ConstraintLayout, before the three watch-list views are checked.
      androidx.constraintlayout.widget.ConstraintLayout sheetDialog = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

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

      return new SheetVodMoreActionsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          dislikeAction, dislikeIcon, dislikeText, likeAction, likeIcon, likeText, sheetDialog,
          watchListEdition, watchListEditionIcon, watchListEditionText);
    }
    // getResourceName turns the numeric id back into its name, of the form package:id/like_icon,
    // so the message points at the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
