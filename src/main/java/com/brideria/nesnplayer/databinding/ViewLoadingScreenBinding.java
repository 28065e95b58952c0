/*
 * Exposes the progress indicator of the view_loading_screen layout and its ConstraintLayout root,
 * which also serves as mainProgressContainer. inflate builds the tree and bind finds the
 * ProgressBar, throwing with its id if it is absent.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class ViewLoadingScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar mainProgress;

  @NonNull
  public final ConstraintLayout mainProgressContainer;

  private ViewLoadingScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar mainProgress, @NonNull ConstraintLayout mainProgressContainer) {
    this.rootView = rootView;
    this.mainProgress = mainProgress;
    this.mainProgressContainer = mainProgressContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the root is added below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_loading_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ProgressBar mainProgress = rootView.findViewById(R.id.main_progress);
      if (mainProgress == null) {
        id = R.id.main_progress;
        break missingId;
      }

      // The container field is the root itself, not a lookup, so it needs no null check, and
      // mainProgressContainer and getRoot return one object.
      ConstraintLayout mainProgressContainer = (ConstraintLayout) rootView;

      return new ViewLoadingScreenBinding((ConstraintLayout) rootView, mainProgress,
          mainProgressContainer);
    }
    // Only the progress bar lookup can fail, so this message always names main_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
