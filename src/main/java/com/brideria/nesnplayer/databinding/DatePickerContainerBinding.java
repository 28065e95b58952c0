/*
 * Exposes the views of the date_picker_container layout: a RecyclerView, two arrow ImageViews and
 * two ConstraintLayouts named for the arrows, plus the ConstraintLayout root. inflate builds the
 * layout and passes the root to bind, which looks up all five children in a fixed order and stores
 * them in final fields. Binding either yields non-null references for every view or throws a
 * NullPointerException naming the first missing id.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class DatePickerContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLeftArrow;

  @NonNull
  public final ConstraintLayout constraintRightArrow;

  @NonNull
  public final RecyclerView datePickerRecycler;

  @NonNull
  public final ImageView pickerLeftArrow;

  @NonNull
  public final ImageView pickerRightArrow;

  private DatePickerContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLeftArrow,
      @NonNull ConstraintLayout constraintRightArrow, @NonNull RecyclerView datePickerRecycler,
      @NonNull ImageView pickerLeftArrow, @NonNull ImageView pickerRightArrow) {
    this.rootView = rootView;
    this.constraintLeftArrow = constraintLeftArrow;
    this.constraintRightArrow = constraintRightArrow;
    this.datePickerRecycler = datePickerRecycler;
    this.pickerLeftArrow = pickerLeftArrow;
    this.pickerRightArrow = pickerRightArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, addView attaches
    // the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.date_picker_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerContainerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Each findViewById searches the root and its descendants, and its result is cast to the
      // declared local type. A view with the right id but another class therefore throws
      // ClassCastException instead of breaking out.
      id = R.id.constraint_left_arrow;
      ConstraintLayout constraintLeftArrow = rootView.findViewById(id);
      if (constraintLeftArrow == null) {
        break missingId;
      }

      id = R.id.constraint_right_arrow;
      ConstraintLayout constraintRightArrow = rootView.findViewById(id);
      if (constraintRightArrow == null) {
        break missingId;
      }

      id = R.id.date_picker_recycler;
      RecyclerView datePickerRecycler = rootView.findViewById(id);
      if (datePickerRecycler == null) {
        break missingId;
      }

      id = R.id.picker_left_arrow;
      ImageView pickerLeftArrow = rootView.findViewById(id);
      if (pickerLeftArrow == null) {
        break missingId;
      }

      id = R.id.picker_right_arrow;
      ImageView pickerRightArrow = rootView.findViewById(id);
      if (pickerRightArrow == null) {
        break missingId;
      }

      return new DatePickerContainerBinding((ConstraintLayout) rootView, constraintLeftArrow,
          constraintRightArrow, datePickerRecycler, pickerLeftArrow, pickerRightArrow);
    }
    // Example: with picker_right_arrow absent, four lookups succeed and the fifth breaks out with
    // id set to R.id.picker_right_arrow. getResourceName turns that id into a name of the form
    // package:id/picker_right_arrow for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
