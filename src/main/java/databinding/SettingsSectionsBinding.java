/*
 * Plain holder for the settings section's two rows and their separators, supplied through the
 * public constructor; it finds no views itself.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The account screen's settings rows: notifications and video settings, each with its separator.
 */
public final class SettingsSectionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout notification;

  @NonNull
  public final ConstraintLayout videoSettings;

  @NonNull
  public final View viewNotification;

  @NonNull
  public final View viewVideoSettings;

  /**
   * Stores each argument as given; nothing is checked for null at run time.
   */
  public SettingsSectionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout notification, @NonNull ConstraintLayout videoSettings,
      @NonNull View viewNotification, @NonNull View viewVideoSettings) {
    this.rootView = rootView;
    this.notification = notification;
    this.videoSettings = videoSettings;
    this.viewNotification = viewNotification;
    this.viewVideoSettings = viewVideoSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Root of this section alone.
    return rootView;
  }
}
