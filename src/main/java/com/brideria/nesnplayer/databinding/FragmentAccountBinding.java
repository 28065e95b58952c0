/*
 * Binds the fragment_account layout to typed, final view references. inflate creates the views and
 * hands the root to bind, which resolves eight ids in a fixed order and builds a nested
 * LayoutAccountProfileSectionBinding for the profile include. The settings and support includes
 * are kept as plain RelativeLayouts instead. Any id that finds no view stops bind with a
 * NullPointerException carrying that id's resource name, so a returned binding never holds a
 * missing view.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class FragmentAccountBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot; bind casts the view it is given to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintAccountMain;

  @NonNull
  public final ImageView exitDialogButton;

  /**
   * A nested binding built from the included view, so the profile section's children are reached
   * through it.
   */
  @NonNull
  public final LayoutAccountProfileSectionBinding includeProfileSection;

  /**
   * Typed as the include's root RelativeLayout with no nested binding, so its children are not
   * exposed through this object; includeSupportSections is handled the same way.
   */
  @NonNull
  public final RelativeLayout includeSettingsSections;

  @NonNull
  public final RelativeLayout includeSupportSections;

  @NonNull
  public final TextView textScreenName;

  @NonNull
  public final View viewProfileSeparator;

  @NonNull
  public final View viewSettingsSeparator;

  /**
   * Private, so the only way to obtain an instance is through bind once all lookups have passed.
   */
  private FragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintAccountMain, @NonNull ImageView exitDialogButton,
      @NonNull LayoutAccountProfileSectionBinding includeProfileSection,
      @NonNull RelativeLayout includeSettingsSections,
      @NonNull RelativeLayout includeSupportSections, @NonNull TextView textScreenName,
      @NonNull View viewProfileSeparator, @NonNull View viewSettingsSeparator) {
    this.rootView = rootView;
    this.constraintAccountMain = constraintAccountMain;
    this.exitDialogButton = exitDialogButton;
    this.includeProfileSection = includeProfileSection;
    this.includeSettingsSections = includeSettingsSections;
    this.includeSupportSections = includeSupportSections;
    this.textScreenName = textScreenName;
    this.viewProfileSeparator = viewProfileSeparator;
    this.viewSettingsSeparator = viewSettingsSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so inflate returns the layout root itself; a parent, when
    // given, still supplies layout params for its type.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported after the block.
    int id;
    // Breaking out of this label skips the return and lands on the error path below.
    missingId: {
      id = R.id.constraint_account_main;
      ConstraintLayout constraintAccountMain = rootView.findViewById(R.id.constraint_account_main);
      if (constraintAccountMain == null) {
        break missingId;
      }

      id = R.id.exit_dialog_button;
      ImageView exitDialogButton = rootView.findViewById(R.id.exit_dialog_button);
      if (exitDialogButton == null) {
        break missingId;
      }

      id = R.id.include_profile_section;
      // Looked up as a plain View and passed to LayoutAccountProfileSectionBinding.bind before the
      // next lookup.
      View includeProfileSection = rootView.findViewById(R.id.include_profile_section);
      if (includeProfileSection == null) {
        break missingId;
      }
      LayoutAccountProfileSectionBinding bindingIncludeProfileSection = LayoutAccountProfileSectionBinding.bind(includeProfileSection);

      id = R.id.include_settings_sections;
      RelativeLayout includeSettingsSections = rootView.findViewById(R.id.include_settings_sections);
      if (includeSettingsSections == null) {
        break missingId;
      }

      id = R.id.include_support_sections;
      RelativeLayout includeSupportSections = rootView.findViewById(R.id.include_support_sections);
      if (includeSupportSections == null) {
        break missingId;
      }

      id = R.id.text_screen_name;
      TextView textScreenName = rootView.findViewById(R.id.text_screen_name);
      if (textScreenName == null) {
        break missingId;
      }

      id = R.id.view_profile_separator;
      View viewProfileSeparator = rootView.findViewById(R.id.view_profile_separator);
      if (viewProfileSeparator == null) {
        break missingId;
      }

      id = R.id.view_settings_separator;
      View viewSettingsSeparator = rootView.findViewById(R.id.view_settings_separator);
      if (viewSettingsSeparator == null) {
        break missingId;
      }

      // Runs only when all eight views were found; a root that is not a ConstraintLayout makes the
      // cast throw ClassCastException.
      return new FragmentAccountBinding((ConstraintLayout) rootView, constraintAccountMain,
          exitDialogButton, bindingIncludeProfileSection, includeSettingsSections,
          includeSupportSections, textScreenName, viewProfileSeparator, viewSettingsSeparator);
    }
    // For example, if view_profile_separator is missing, the first six lookups pass, id holds that
    // id when the break fires, its resource name goes into the message, and
    // view_settings_separator is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
