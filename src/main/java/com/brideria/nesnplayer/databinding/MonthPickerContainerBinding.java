/*
 * Binds the month picker container's two arrow images and its recycler to typed fields. Unlike the
 * other bindings in this package, inflate always inflates the layout straight into the supplied
 * parent and then binds that parent itself. The parent therefore becomes the root that getRoot
 * returns, and every lookup searches the parent's whole subtree. bind finds each child by ID in a
 * fixed order and throws on the first one it cannot find.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

import java.util.Objects;

public final class MonthPickerContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView leftArrowImgView;

  @NonNull
  public final RecyclerView monthPickerRecycler;

  @NonNull
  public final ImageView rightArrowImgView;

  private MonthPickerContainerBinding(@NonNull View rootView, @NonNull ImageView leftArrowImgView,
      @NonNull RecyclerView monthPickerRecycler, @NonNull ImageView rightArrowImgView) {
    this.rootView = rootView;
    this.leftArrowImgView = leftArrowImgView;
    this.monthPickerRecycler = monthPickerRecycler;
    this.rightArrowImgView = rightArrowImgView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthPickerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is inflated directly into it. A null parent fails
    // here with a NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.month_picker_container, parent);
    // Binding the parent means its earlier children are searched too, since findViewById returns
    // the first matching view it finds in the subtree.
    return bind(parent);
  }

  @NonNull
  public static MonthPickerContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was not found.
    missingId: {
      id = R.id.left_arrow_imgView;
      // findViewById is generic, so a view with this ID but of another type fails here with a
      // ClassCastException, not with the missing-view error.
      ImageView leftArrowImgView = rootView.findViewById(id);
      if (leftArrowImgView == null) {
        // Breaking out of the labeled block skips the constructor and falls through to the error
        // below. For example, if the left arrow is found but month_picker_recycler is not, the
        // message names month_picker_recycler and the right arrow is never looked up.
        break missingId;
      }

      id = R.id.month_picker_recycler;
      RecyclerView monthPickerRecycler = rootView.findViewById(id);
      if (monthPickerRecycler == null) {
        break missingId;
      }

      id = R.id.right_arrow_imgView;
      ImageView rightArrowImgView = rootView.findViewById(id);
      if (rightArrowImgView == null) {
        break missingId;
      }

      return new MonthPickerContainerBinding(rootView, leftArrowImgView, monthPickerRecycler,
          rightArrowImgView);
    }
    // getResourceName turns the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
