/*
 * Wraps story_item, a ConstraintLayout for one story entry. It exposes two nested
 * ConstraintLayouts, a Guideline, a title, an image, a divider, and a bottom line made of a bullet
 * image and text. inflate builds the tree and hands it to bind. bind finds all eight children by
 * id in a fixed order and throws a NullPointerException naming the first absent id; the private
 * constructor just keeps the results.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class StoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * A Guideline only positions constraints and draws nothing. Moving it through this field shifts
   * any views constrained to it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView storyBottomBulletImg;

  @NonNull
  public final TextView storyBottomTxt;

  /**
   * A plain View, so only generic properties such as visibility or background apply.
   */
  @NonNull
  public final View storyDivider;

  @NonNull
  public final ImageView storyImg;

  @NonNull
  public final TextView storyTitle;

  /**
   * Private: bind is the only caller, and it has already checked every view against null.
   */
  private StoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull Guideline guideline, @NonNull ImageView storyBottomBulletImg,
      @NonNull TextView storyBottomTxt, @NonNull View storyDivider, @NonNull ImageView storyImg,
      @NonNull TextView storyTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.guideline = guideline;
    this.storyBottomBulletImg = storyBottomBulletImg;
    this.storyBottomTxt = storyBottomTxt;
    this.storyDivider = storyDivider;
    this.storyImg = storyImg;
    this.storyTitle = storyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root keeps no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the root gets parent's layout params. Adding to parent
    // happens only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.story_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. If guideline and
    // story_title are both absent, guideline is reported because it is checked first.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.story_bottom_bullet_img;
      ImageView storyBottomBulletImg = rootView.findViewById(id);
      if (storyBottomBulletImg == null) {
        break missingId;
      }

      id = R.id.story_bottom_txt;
      TextView storyBottomTxt = rootView.findViewById(id);
      if (storyBottomTxt == null) {
        break missingId;
      }

      id = R.id.story_divider;
      View storyDivider = rootView.findViewById(id);
      if (storyDivider == null) {
        break missingId;
      }

      id = R.id.story_img;
      ImageView storyImg = rootView.findViewById(id);
      if (storyImg == null) {
        break missingId;
      }

      id = R.id.story_title;
      TextView storyTitle = rootView.findViewById(id);
      if (storyTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new StoryItemBinding((ConstraintLayout) rootView, constraintLayout, constraintLayout2,
          guideline, storyBottomBulletImg, storyBottomTxt, storyDivider, storyImg, storyTitle);
    }
    // Converts the numeric id to its resource name, such as package:id/story_img, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
