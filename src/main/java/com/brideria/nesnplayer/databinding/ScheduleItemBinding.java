/*
 * Binds one schedule row whose ConstraintLayout root holds a nested ConstraintLayout, an end
 * guideline, a description text, a divider, an image, and a time shown as a Button. inflate builds
 * the row, adds it to a parent only on request, and calls bind. bind resolves the six child IDs in
 * order and throws on the first missing one. All fields are final, so each binding stays tied to
 * the one row it was made from.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class ScheduleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final TextView scheduleDescription;

  /**
   * Typed only as View, so any view class with ID schedule_divider is accepted.
   */
  @NonNull
  public final View scheduleDivider;

  @NonNull
  public final ImageView scheduleImg;

  /**
   * Declared as a Button, so the view with ID schedule_time must be a Button or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final Button scheduleTime;

  private ScheduleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull Guideline guidelineEnd,
      @NonNull TextView scheduleDescription, @NonNull View scheduleDivider,
      @NonNull ImageView scheduleImg, @NonNull Button scheduleTime) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.guidelineEnd = guidelineEnd;
    this.scheduleDescription = scheduleDescription;
    this.scheduleDivider = scheduleDivider;
    this.scheduleImg = scheduleImg;
    this.scheduleTime = scheduleTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the row's XML layout params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row itself is returned for bind. addView attaches it only when
    // attachToParent is true, and a null parent in that case fails there.
    View root = inflater.inflate(R.layout.schedule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order fixes which ID is reported. For example, if both schedule_img and
    // schedule_time are missing, only schedule_img is named.
    missingId: {
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.schedule_description;
      TextView scheduleDescription = rootView.findViewById(id);
      if (scheduleDescription == null) {
        break missingId;
      }

      id = R.id.schedule_divider;
      View scheduleDivider = rootView.findViewById(id);
      if (scheduleDivider == null) {
        break missingId;
      }

      id = R.id.schedule_img;
      ImageView scheduleImg = rootView.findViewById(id);
      if (scheduleImg == null) {
        break missingId;
      }

      id = R.id.schedule_time;
      Button scheduleTime = rootView.findViewById(id);
      if (scheduleTime == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. It runs only after all six children were found,
      // so a wrong root type surfaces as a ClassCastException, not a missing-ID error.
      return new ScheduleItemBinding((ConstraintLayout) rootView, constraintLayout2, guidelineEnd,
          scheduleDescription, scheduleDivider, scheduleImg, scheduleTime);
    }
    // Reached only through a break, with id holding the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
