/*
 * Binds the fragment_bets layout to typed, final references to two containers, two images, a
 * loading indicator, a divider and a WebView. inflate creates the tree and hands its root to bind,
 * which can also be called directly on an existing root. bind resolves seven ids in order and
 * builds the instance only when all of them found a view. The first id without a view ends bind
 * with a NullPointerException naming it.
 */
package com.brideria.nesnplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

public final class FragmentBetsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the constructor receives it already cast to ConstraintLayout by bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout betsScreen;

  @NonNull
  public final ConstraintLayout enableBetsMessage;

  @NonNull
  public final AppCompatImageView nesnLogo;

  /**
   * Found and null-checked like the other views; this binding only stores the reference and calls
   * nothing on it.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final AppCompatImageView spadeIcon;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances are created only by bind after every lookup passed.
   */
  private FragmentBetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout betsScreen, @NonNull ConstraintLayout enableBetsMessage,
      @NonNull AppCompatImageView nesnLogo, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull AppCompatImageView spadeIcon, @NonNull View viewDivider, @NonNull WebView webView) {
    this.rootView = rootView;
    this.betsScreen = betsScreen;
    this.enableBetsMessage = enableBetsMessage;
    this.nesnLogo = nesnLogo;
    this.progressBar = progressBar;
    this.spadeIcon = spadeIcon;
    this.viewDivider = viewDivider;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBetsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the returned view is the layout root itself; a parent, if given, only
    // supplies layout params for its type.
    View root = inflater.inflate(R.layout.fragment_bets, parent, false);
    if (attachToParent) {
      // Needs a non-null parent here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBetsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported after the block.
    int id;
    // A break from any check skips the return and reaches the error path with id set to the
    // failing view.
    missingId: {
      id = R.id.bets_screen;
      ConstraintLayout betsScreen = rootView.findViewById(R.id.bets_screen);
      if (betsScreen == null) {
        break missingId;
      }

      id = R.id.enable_bets_message;
      ConstraintLayout enableBetsMessage = rootView.findViewById(R.id.enable_bets_message);
      if (enableBetsMessage == null) {
        break missingId;
      }

      id = R.id.nesn_logo;
      AppCompatImageView nesnLogo = rootView.findViewById(R.id.nesn_logo);
      if (nesnLogo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spade_icon;
      AppCompatImageView spadeIcon = rootView.findViewById(R.id.spade_icon);
      if (spadeIcon == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(R.id.view_divider);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.webView;
      // Last lookup; if only this view is absent, six lookups pass and the message names webView.
      WebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new FragmentBetsBinding((ConstraintLayout) rootView, betsScreen, enableBetsMessage,
          nesnLogo, progressBar, spadeIcon, viewDivider, webView);
    }
    // getResourceName supplies the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
