/*
 * Binds the fragment_debug layout to typed, final references to five buttons, two text entry
 * fields and a title. inflate creates the views and hands the root to bind, or a caller gives bind
 * an existing root. bind resolves eight ids in a fixed order with no nested bindings and calls the
 * private constructor only when every one found a view. The first id that finds nothing ends bind
 * with a NullPointerException carrying its resource name.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class FragmentDebugBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind requires the root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button debugCloseButton;

  @NonNull
  public final Button debugMvpdApplyButton;

  @NonNull
  public final Button debugMvpdClearButton;

  /**
   * An EditText, so the lookup's assignment fails with ClassCastException if the view with this id
   * has a different class.
   */
  @NonNull
  public final EditText debugMvpdEntry;

  @NonNull
  public final TextView debugTitle;

  @NonNull
  public final Button debugZipCodeApplyButton;

  @NonNull
  public final Button debugZipCodeClearButton;

  @NonNull
  public final EditText debugZipCodeEntry;

  /**
   * Private, so instances come only from bind after all eight null checks passed.
   */
  private FragmentDebugBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button debugCloseButton, @NonNull Button debugMvpdApplyButton,
      @NonNull Button debugMvpdClearButton, @NonNull EditText debugMvpdEntry,
      @NonNull TextView debugTitle, @NonNull Button debugZipCodeApplyButton,
      @NonNull Button debugZipCodeClearButton, @NonNull EditText debugZipCodeEntry) {
    this.rootView = rootView;
    this.debugCloseButton = debugCloseButton;
    this.debugMvpdApplyButton = debugMvpdApplyButton;
    this.debugMvpdClearButton = debugMvpdClearButton;
    this.debugMvpdEntry = debugMvpdEntry;
    this.debugTitle = debugTitle;
    this.debugZipCodeApplyButton = debugZipCodeApplyButton;
    this.debugZipCodeClearButton = debugZipCodeClearButton;
    this.debugZipCodeEntry = debugZipCodeEntry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root, not the parent; the parent, when
    // given, shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_debug, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; a null one makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported after the block.
    int id;
    // Every break lands past the return, with id naming the lookup that returned null.
    missingId: {
      id = R.id.debug_close_button;
      Button debugCloseButton = rootView.findViewById(R.id.debug_close_button);
      if (debugCloseButton == null) {
        break missingId;
      }

      id = R.id.debug_mvpd_apply_button;
      Button debugMvpdApplyButton = rootView.findViewById(R.id.debug_mvpd_apply_button);
      if (debugMvpdApplyButton == null) {
        break missingId;
      }

      id = R.id.debug_mvpd_clear_button;
      Button debugMvpdClearButton = rootView.findViewById(R.id.debug_mvpd_clear_button);
      if (debugMvpdClearButton == null) {
        break missingId;
      }

      id = R.id.debug_mvpd_entry;
      EditText debugMvpdEntry = rootView.findViewById(R.id.debug_mvpd_entry);
      if (debugMvpdEntry == null) {
        break missingId;
      }

      id = R.id.debug_title;
      TextView debugTitle = rootView.findViewById(R.id.debug_title);
      if (debugTitle == null) {
        break missingId;
      }

      id = R.id.debug_zip_code_apply_button;
      Button debugZipCodeApplyButton = rootView.findViewById(R.id.debug_zip_code_apply_button);
      if (debugZipCodeApplyButton == null) {
        break missingId;
      }

      id = R.id.debug_zip_code_clear_button;
      Button debugZipCodeClearButton = rootView.findViewById(R.id.debug_zip_code_clear_button);
      if (debugZipCodeClearButton == null) {
        break missingId;
      }

      id = R.id.debug_zip_code_entry;
      EditText debugZipCodeEntry = rootView.findViewById(R.id.debug_zip_code_entry);
      if (debugZipCodeEntry == null) {
        break missingId;
      }

      // Reached only when all eight views exist; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new FragmentDebugBinding((ConstraintLayout) rootView, debugCloseButton,
          debugMvpdApplyButton, debugMvpdClearButton, debugMvpdEntry, debugTitle,
          debugZipCodeApplyButton, debugZipCodeClearButton, debugZipCodeEntry);
    }
    // Lookups stop at the first failure: if debug_title is missing, four lookups pass, its name is
    // reported, and the three zip code views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
