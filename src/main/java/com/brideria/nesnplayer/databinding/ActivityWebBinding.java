/*
 * Gives typed access to the four views of the activity_web layout: a back button image, a banner
 * image, a FrameLayout container and a top-bar LinearLayout. inflate builds the layout and passes
 * its root to bind. bind looks up each child under that root in a fixed order and keeps them with
 * the root in final fields. Any missing child aborts binding with a NullPointerException naming
 * that child's id.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonNavigationBack;

  @NonNull
  public final ImageView mainTopLocBanner;

  @NonNull
  public final FrameLayout webContainer;

  @NonNull
  public final LinearLayout webTopBarContent;

  private ActivityWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonNavigationBack, @NonNull ImageView mainTopLocBanner,
      @NonNull FrameLayout webContainer, @NonNull LinearLayout webTopBarContent) {
    this.rootView = rootView;
    this.buttonNavigationBack = buttonNavigationBack;
    this.mainTopLocBanner = mainTopLocBanner;
    this.webContainer = webContainer;
    this.webTopBarContent = webTopBarContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets it supply layout params without
    // attaching. addView below does the attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first missing view, so when several are missing
      // only the earliest is reported, starting with button_navigation_back.
      id = R.id.button_navigation_back;
      ImageView buttonNavigationBack = rootView.findViewById(id);
      if (buttonNavigationBack == null) {
        break missingId;
      }

      id = R.id.main_top_loc_banner;
      ImageView mainTopLocBanner = rootView.findViewById(id);
      if (mainTopLocBanner == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout webContainer = rootView.findViewById(id);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.web_top_bar_content;
      LinearLayout webTopBarContent = rootView.findViewById(id);
      if (webTopBarContent == null) {
        break missingId;
      }

      return new ActivityWebBinding((ConstraintLayout) rootView, buttonNavigationBack,
          mainTopLocBanner, webContainer, webTopBarContent);
    }
    // Example: with web_container absent, the first two lookups succeed and the third breaks out
    // with id set to R.id.web_container. Its resource name, of the form package:id/web_container,
    // then ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
