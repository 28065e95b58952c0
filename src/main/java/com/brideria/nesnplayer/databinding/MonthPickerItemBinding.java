/*
 * Holds typed references to one month picker row: its ConstraintLayout root and the text view
 * inside it. The inflate overloads build the row from its layout and optionally add it to a
 * parent. They then pass the root to bind, which checks that the text view exists before
 * constructing the binding.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class MonthPickerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pickerMonthTextView;

  private MonthPickerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pickerMonthTextView) {
    this.rootView = rootView;
    this.pickerMonthTextView = pickerMonthTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root's XML layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent without attaching. The attach happens below only when asked. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.month_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthPickerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.picker_month_textView;
      TextView pickerMonthTextView = rootView.findViewById(id);
      if (pickerMonthTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws a
      // ClassCastException.
      return new MonthPickerItemBinding((ConstraintLayout) rootView, pickerMonthTextView);
    }
    // picker_month_textView is the only ID ever assigned, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
