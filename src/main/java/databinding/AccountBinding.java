/*
 * Holds already-found views of the account screen. It has no inflate or bind of its own, so
 * whoever builds it supplies every view, and the three included sections come as their own
 * bindings.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The account screen's views (fragment_account), as AccountActivity looks them up: the user's
 * name and email, the close button, the profile, settings and support sections, the version line
 * and the separator above the settings.
 */
public final class AccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emailAddress;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView exitDialogButton;

  /**
   * Nested binding of the included profile section layout; its root is a view inside this screen's
   * layout.
   */
  @NonNull
  public final ProfileSectionBinding includeProfileSection;

  @NonNull
  public final SettingsSectionsBinding includeSettingsSection;

  @NonNull
  public final SupportSectionsBinding includeSupportSection;

  @NonNull
  public final TextView versionCode;

  @NonNull
  public final View viewSettingsSeparator;

  public AccountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emailAddress,
      @NonNull TextView name, @NonNull ImageView exitDialogButton,
      @NonNull ProfileSectionBinding includeProfileSection,
      @NonNull SettingsSectionsBinding includeSettingsSection,
      @NonNull SupportSectionsBinding includeSupportSection, @NonNull TextView versionCode,
      @NonNull View viewSettingsSeparator) {
    this.rootView = rootView;
    this.emailAddress = emailAddress;
    this.name = name;
    this.exitDialogButton = exitDialogButton;
    this.includeProfileSection = includeProfileSection;
    this.includeSettingsSection = includeSettingsSection;
    this.includeSupportSection = includeSupportSection;
    this.versionCode = versionCode;
    this.viewSettingsSeparator = viewSettingsSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The outer ConstraintLayout, the view to set as content or return from onCreateView.
    return rootView;
  }
}
