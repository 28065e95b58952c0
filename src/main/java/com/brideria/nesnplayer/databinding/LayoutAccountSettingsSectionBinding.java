/*
 * Binds a smaller layout the same way: inflate inflates the layout and passes the root to bind.
 * bind looks up six child views by id and stores them, with the ConstraintLayout root, in final
 * fields through a private constructor, or throws naming the first id it could not find.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.brideria.nesnplayer.R;

public final class LayoutAccountSettingsSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and non-null once constructed, because bind never calls the
   * constructor while any lookup is still null.
   */
  @NonNull
  public final ConstraintLayout constraintNotification;

  @NonNull
  public final ConstraintLayout constraintsettings;

  @NonNull
  public final ImageView imgArrowNotification;

  @NonNull
  public final MaterialTextView txtNotification;

  @NonNull
  public final MaterialTextView txtSettings;

  @NonNull
  public final View viewNotification;

  /**
   * Private, so bind is the only place an instance is created, with arguments in lookup order.
   */
  private LayoutAccountSettingsSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintNotification,
      @NonNull ConstraintLayout constraintsettings, @NonNull ImageView imgArrowNotification,
      @NonNull MaterialTextView txtNotification, @NonNull MaterialTextView txtSettings,
      @NonNull View viewNotification) {
    this.rootView = rootView;
    this.constraintNotification = constraintNotification;
    this.constraintsettings = constraintsettings;
    this.imgArrowNotification = imgArrowNotification;
    this.txtNotification = txtNotification;
    this.txtSettings = txtSettings;
    this.viewNotification = viewNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, root layout attributes that need a parent are ignored, and the caller
   * must attach getRoot() itself.
   */
  @NonNull
  public static LayoutAccountSettingsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is always told not to attach, so it returns the layout root. addView then does the
   * attaching, which requires parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static LayoutAccountSettingsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_account_settings_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountSettingsSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    // Lookups run in declaration order, and the first null jumps past this block. If only
    // view_notification is missing, all five earlier lookups succeed, and the message names
    // view_notification.
    missingId: {
      id = R.id.constraint_notification;
      ConstraintLayout constraintNotification = rootView.findViewById(id);
      if (constraintNotification == null) {
        break missingId;
      }

      id = R.id.constraintsettings;
      ConstraintLayout constraintsettings = rootView.findViewById(id);
      if (constraintsettings == null) {
        break missingId;
      }

      id = R.id.img_arrow_notification;
      ImageView imgArrowNotification = rootView.findViewById(id);
      if (imgArrowNotification == null) {
        break missingId;
      }

      id = R.id.txt_notification;
      MaterialTextView txtNotification = rootView.findViewById(id);
      if (txtNotification == null) {
        break missingId;
      }

      id = R.id.txt_settings;
      MaterialTextView txtSettings = rootView.findViewById(id);
      if (txtSettings == null) {
        break missingId;
      }

      id = R.id.view_notification;
      View viewNotification = rootView.findViewById(id);
      if (viewNotification == null) {
        break missingId;
      }

      // Casting the root is the last step, so a root of another type throws ClassCastException
      // only after every child was found.
      return new LayoutAccountSettingsSectionBinding((ConstraintLayout) rootView,
          constraintNotification, constraintsettings, imgArrowNotification, txtNotification,
          txtSettings, viewNotification);
    }
    // getResourceName expands the numeric id into its package:type/entry form so the message shows
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
