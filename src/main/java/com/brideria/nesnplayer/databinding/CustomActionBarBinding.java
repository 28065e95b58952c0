/*
 * Gives typed access to the custom_action_bar layout. Its ConstraintLayout root is also exposed as
 * customActionBar, alongside left and right images and two TextViews for the main and right
 * titles. inflate builds the layout and hands the root to bind, which finds the four children in a
 * fixed order and stores them in final fields. If any child is missing, bind throws a
 * NullPointerException naming the first absent id, so a returned binding never holds null views.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class CustomActionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root instead of a lookup.
   */
  @NonNull
  public final ConstraintLayout customActionBar;

  @NonNull
  public final ImageView customActionLeftImg;

  @NonNull
  public final ImageView customActionRightImg;

  @NonNull
  public final TextView customActionRightTitle;

  @NonNull
  public final TextView customActionTitle;

  private CustomActionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout customActionBar, @NonNull ImageView customActionLeftImg,
      @NonNull ImageView customActionRightImg, @NonNull TextView customActionRightTitle,
      @NonNull TextView customActionTitle) {
    this.rootView = rootView;
    this.customActionBar = customActionBar;
    this.customActionLeftImg = customActionLeftImg;
    this.customActionRightImg = customActionRightImg;
    this.customActionRightTitle = customActionRightTitle;
    this.customActionTitle = customActionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params. Attaching is done once
    // by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionBarBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast precedes every lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-view check runs.
      ConstraintLayout customActionBar = (ConstraintLayout) rootView;

      id = R.id.custom_action_left_img;
      ImageView customActionLeftImg = rootView.findViewById(id);
      if (customActionLeftImg == null) {
        break missingId;
      }

      id = R.id.custom_action_right_img;
      ImageView customActionRightImg = rootView.findViewById(id);
      if (customActionRightImg == null) {
        break missingId;
      }

      id = R.id.custom_action_right_title;
      TextView customActionRightTitle = rootView.findViewById(id);
      if (customActionRightTitle == null) {
        break missingId;
      }

      id = R.id.custom_action_title;
      TextView customActionTitle = rootView.findViewById(id);
      if (customActionTitle == null) {
        break missingId;
      }

      return new CustomActionBarBinding((ConstraintLayout) rootView, customActionBar,
          customActionLeftImg, customActionRightImg, customActionRightTitle, customActionTitle);
    }
    // Example: if only custom_action_title is absent, the first three lookups succeed and id holds
    // R.id.custom_action_title when the block exits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
