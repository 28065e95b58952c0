/*
 * Holds typed references to the twelve views of the activity_main layout, whose root must be a
 * ConstraintLayout. inflate parses the layout, attaches it to a parent if asked, then hands it to
 * bind. bind looks each view up by id in a fixed order and builds the holder only if all of them
 * are present. The fields are final and set once in the private constructor, so a holder keeps
 * pointing at the view tree it was bound to.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brideria.nesnplayer.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind throws ClassCastException if the inflated root is any
   * other view type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ImageView buttonNavigationBack;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final TextView mainTitleTextView;

  @NonNull
  public final ImageView mainToolbarLeftIcon;

  @NonNull
  public final ImageView mainToolbarRightIcon;

  @NonNull
  public final ImageView mainTopLocBanner;

  @NonNull
  public final ImageView mainTopLogo;

  @NonNull
  public final TextView textScreenName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout topBarContent;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ImageView buttonNavigationBack,
      @NonNull CoordinatorLayout container, @NonNull FrameLayout mainContent,
      @NonNull TextView mainTitleTextView, @NonNull ImageView mainToolbarLeftIcon,
      @NonNull ImageView mainToolbarRightIcon, @NonNull ImageView mainTopLocBanner,
      @NonNull ImageView mainTopLogo, @NonNull TextView textScreenName, @NonNull Toolbar toolbar,
      @NonNull LinearLayout topBarContent) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.buttonNavigationBack = buttonNavigationBack;
    this.container = container;
    this.mainContent = mainContent;
    this.mainTitleTextView = mainTitleTextView;
    this.mainToolbarLeftIcon = mainToolbarLeftIcon;
    this.mainToolbarRightIcon = mainToolbarRightIcon;
    this.mainTopLocBanner = mainTopLocBanner;
    this.mainTopLogo = mainTopLogo;
    this.textScreenName = textScreenName;
    this.toolbar = toolbar;
    this.topBarContent = topBarContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container, and
    // the caller has to add the returned root to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout parameters, and attaching
    // is done separately below. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup records its id first, so after any break the id variable names the view that was
    // missing, and the lookups after it never run. For example, if every view up to
    // text_screen_name is found but toolbar is not, id holds R.id.toolbar when control leaves the
    // block, and top_bar_content is never searched.
    missingId: {
      id = R.id.bottom_navigation;
      // findViewById searches rootView and all its descendants, so a view is accepted at any
      // depth; if two views share an id, the first one found wins.
      BottomNavigationView bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.button_navigation_back;
      ImageView buttonNavigationBack = rootView.findViewById(id);
      if (buttonNavigationBack == null) {
        break missingId;
      }

      id = R.id.container;
      CoordinatorLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.main_content;
      FrameLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.main_title_textView;
      TextView mainTitleTextView = rootView.findViewById(id);
      if (mainTitleTextView == null) {
        break missingId;
      }

      id = R.id.main_toolbar_left_icon;
      ImageView mainToolbarLeftIcon = rootView.findViewById(id);
      if (mainToolbarLeftIcon == null) {
        break missingId;
      }

      id = R.id.main_toolbar_right_icon;
      ImageView mainToolbarRightIcon = rootView.findViewById(id);
      if (mainToolbarRightIcon == null) {
        break missingId;
      }

      id = R.id.main_top_loc_banner;
      ImageView mainTopLocBanner = rootView.findViewById(id);
      if (mainTopLocBanner == null) {
        break missingId;
      }

      id = R.id.main_top_logo;
      ImageView mainTopLogo = rootView.findViewById(id);
      if (mainTopLogo == null) {
        break missingId;
      }

      id = R.id.text_screen_name;
      TextView textScreenName = rootView.findViewById(id);
      if (textScreenName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_bar_content;
      LinearLayout topBarContent = rootView.findViewById(id);
      if (topBarContent == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast of rootView throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigation,
          buttonNavigationBack, container, mainContent, mainTitleTextView, mainToolbarLeftIcon,
          mainToolbarRightIcon, mainTopLocBanner, mainTopLogo, textScreenName, toolbar,
          topBarContent);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
