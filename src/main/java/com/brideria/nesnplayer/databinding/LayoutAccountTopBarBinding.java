/*
 * Binds a small layout that holds an ImageButton, a RelativeLayout and a TextView under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass its root to bind. bind
 * finds the three children by id, stops at the first missing one, and otherwise passes them to the
 * private constructor, which stores them in final fields.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class LayoutAccountTopBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Final and non-null, because bind refuses to construct while any lookup is null. The same holds
   * for the other two fields.
   */
  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final RelativeLayout includeAccountTopBar;

  @NonNull
  public final TextView textScreenName;

  /**
   * Private, so instances come only from bind, with arguments in lookup order.
   */
  private LayoutAccountTopBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonClose, @NonNull RelativeLayout includeAccountTopBar,
      @NonNull TextView textScreenName) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.includeAccountTopBar = includeAccountTopBar;
    this.textScreenName = textScreenName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching and then calls addView only when asked. parent may be null
   * only when attachToParent is false.
   */
  @NonNull
  public static LayoutAccountTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_account_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountTopBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    // If button_close is found but include_account_top_bar is not, id holds
    // R.id.include_account_top_bar at the break, and the exception message names that id.
    missingId: {
      id = R.id.button_close;
      ImageButton buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.include_account_top_bar;
      RelativeLayout includeAccountTopBar = rootView.findViewById(id);
      if (includeAccountTopBar == null) {
        break missingId;
      }

      id = R.id.text_screen_name;
      TextView textScreenName = rootView.findViewById(id);
      if (textScreenName == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a non-ConstraintLayout root
      // throws ClassCastException here.
      return new LayoutAccountTopBarBinding((ConstraintLayout) rootView, buttonClose,
          includeAccountTopBar, textScreenName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
